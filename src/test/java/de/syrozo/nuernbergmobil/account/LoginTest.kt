package de.syrozo.nuernbergmobil.account

import de.syrozo.core.account.data.repository.PTNovaRepositoryImpl
import de.syrozo.core.account.data.webservice.PTNovaApi
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepositoryImpl
import de.syrozo.core.ticketing.payment.domain.webservice.PaymentApi
import de.syrozo.core.validation.data.repository.ModalRepositoryImp
import de.syrozo.core.validation.domain.use_case.IsLoggedInImp
import de.syrozo.core.validation.domain.use_case.IsMissingPaymentValidationImp
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidationImp
import de.syrozo.core.validation.domain.use_case.MissingDataValidationImp
import de.syrozo.core.validation.domain.use_case.ValidateImp
import de.syrozo.nuernbergmobil.account.view.model.LoginViewModel
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.repository.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2, login: a wrong password reports the invalid credentials; a good one signs in and keeps the saved password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val env = AccountTestEnv()
    private val screen = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        screen.cancel()
        env.stop()
    }

    private fun loginViewModel() = env.core.let { core ->
        val loggedIn = IsLoggedInImp(core.auth)
        val validate = ValidateImp(
            loggedIn,
            IsMissingPaymentValidationImp(loggedIn, PaymentProviderRepositoryImpl(PaymentApi(core.ticketingClient), core.auth, core.userRepository)),
            MissingDataValidationImp(loggedIn, core.userRepository),
            IsUnderAgeValidationImp(loggedIn, core.userRepository),
            ModalRepositoryImp(core.auth),
        )
        env.viewModel { LoginViewModel(core.auth, core.userRepository, PTNovaRepositoryImpl(PTNovaApi(core.accountClient), core.auth), validate) }
    }

    @Test
    fun wrongPasswordShowsTheErrorAndTheRightOneSignsInWithSavedCredentials() {
        runBlocking { env.core.awaitAnonymousSession() }
        val login = loginViewModel()
        val errors = mutableListOf<Throwable>()
        screen.launch { login.error().collect { errors += it } }

        login.setName("anna@example.org")
        login.setPassword("falsch")
        login.login(savePassword = false, doneAction = {}, missingDataAction = {})
        env.waitFor("the login error") { errors.isNotEmpty() }
        assertTrue(errors.single().realException() is ApiException.InvalidUserCredentials)
        assertEquals(null, login.checkCredentials("anna@example.org"))

        var done = false
        login.setPassword("Geheim123!")
        login.login(savePassword = true, doneAction = { done = true }, missingDataAction = { done = true })
        env.waitFor("the login") { done }
        assertEquals(LoginState.REGISTERED, runBlocking { env.core.awaitState(LoginState.REGISTERED) })
        assertEquals("Geheim123!", login.checkCredentials("anna@example.org"))
    }
}
