/*
 * Tests ValidateImp, which takes a list of UserValidation checks and emits a UserValidationEffect.
 * It draws on login, payment, missing-data and age checks that all share one IsLoggedInImp. The
 * validator and the tests share one ModalRepositoryImp, so a test can watch the modal request that
 * validation triggers. Each test sets up an anonymous or signed-in session on the stub server,
 * then asserts the effect and, where one applies, the matching modal.
 */
package de.syrozo.core.validation

import de.syrozo.core.CoreTestEnv
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepositoryImpl
import de.syrozo.core.ticketing.payment.domain.webservice.PaymentApi
import de.syrozo.core.validation.data.repository.ModalRepositoryImp
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.IsLoggedInImp
import de.syrozo.core.validation.domain.use_case.IsMissingPaymentValidationImp
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidationImp
import de.syrozo.core.validation.domain.use_case.MissingDataValidationImp
import de.syrozo.core.validation.domain.use_case.ValidateImp
import de.torvero.common.repository.LoginState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import stubs.TicketingRoutes
import de.syrozo.core.ticketing.payment.domain.entity.PaymentDomainType

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    private val server = StubServer.start()
    private val env = CoreTestEnv(server)
    private val modals = ModalRepositoryImp(env.auth)

    private val validate = IsLoggedInImp(env.auth).let { loggedIn ->
        ValidateImp(
            loggedIn,
            IsMissingPaymentValidationImp(loggedIn, PaymentProviderRepositoryImpl(PaymentApi(env.ticketingClient), env.auth, env.userRepository)),
            MissingDataValidationImp(loggedIn, env.userRepository),
            IsUnderAgeValidationImp(loggedIn, env.userRepository),
            modals,
        )
    }

    /**
     * Takes the first Result from validate's flow, waiting at most 10 s, and unwraps it so an
     * error fails the test.
     */
    private suspend fun effect(types: List<UserValidation>) = withTimeout(10_000) { validate(types).first() }.getOrThrow()

    @After
    fun tearDown() = server.stop()

    @Test
    fun anonymousUsersAreAskedToSignIn() = runBlocking {
        env.awaitAnonymousSession()
        // Subscribing UNDISPATCHED, before validation runs, keeps the modal request from being
        // missed; the await at the end confirms it came.
        val modal = async(start = CoroutineStart.UNDISPATCHED) { modals.shouldShowModalLogin().first() }
        assertEquals(UserValidationEffect.Login, effect(UserValidation.vagAccount))
        withTimeout(10_000) { modal.await() }
    }

    @Test
    fun missingDataComesBeforeTheAgeAndAnUnderAgeUserIsStopped() = runBlocking {
        env.signInBen()
        val modal = async(start = CoroutineStart.UNDISPATCHED) { modals.shouldShowModalMissingData().first() }
        // Uses the next-bike checks without payment; this user lacks only a phone, and missing
        // data is reported in place of any later check.
        assertEquals(UserValidationEffect.MissingData(listOf(UserValidation.Phone())), effect(UserValidation.nextBike.filterNot { it is UserValidation.Payment }))
        assertEquals(listOf(UserValidation.Phone()), withTimeout(10_000) { modal.await() })

        val adult = listOf(UserValidation.Personal(), UserValidation.Address(), UserValidation.Age(18))
        // Without the phone check, the same user passes the data checks and is then stopped by the
        // age limit of 18.
        assertEquals(UserValidationEffect.UnderAge, effect(adult))
    }

    @Test
    fun aCompleteAdultProfilePasses() = runBlocking {
        env.signInAnna()
        val adult = listOf(UserValidation.Personal(), UserValidation.Address(), UserValidation.Phone(), UserValidation.Age(18))
        assertEquals(UserValidationEffect.Done, effect(adult))
    }

    @Test
    fun anAdultWithoutAPaymentMethodIsAskedToAddOne() = runBlocking {
        // Clearing the stub's payment methods for this user before sign-in makes the payment check
        // find none.
        TicketingRoutes.paymentMethods.remove("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")
        env.signInAnna()
        val modal = async(start = CoroutineStart.UNDISPATCHED) { modals.shouldShowModalMissingPayment().first() }
        val adult = listOf(UserValidation.Personal(), UserValidation.Address(), UserValidation.Age(18), UserValidation.Payment(paymentDomainType = PaymentDomainType.TICKETING))
        assertEquals(UserValidationEffect.MissingPayment, effect(adult))
        withTimeout(10_000) { modal.await() }
    }
}
