/*
 * Exercises PaymentMethodsViewModel against the server's ticketing routes, using real repositories
 * built from the core environment. Three collectors on the main-thread scope record the UI state,
 * every payment-page URL and every error. The test requests a credit-card registration and expects
 * one provider URL, then registers the card on the server itself. It reloads and expects one
 * listed method, deletes it and waits until the server holds none. Finally it hands over a PayPal
 * nonce that must surface an error without storing a method.
 */
package de.syrozo.nuernbergmobil.account

import de.torvero.common.data.entity.PaymentType
import de.syrozo.core.registerAnnasCard
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepositoryImpl
import de.syrozo.core.ticketing.payment.domain.use_case.DeletePaymentMethodImpl
import de.syrozo.core.ticketing.payment.domain.webservice.PaymentApi
import de.syrozo.core.ticketing.purchase.domain.repository.PayPalRepositoryImpl
import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsUiState
import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsViewModel
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProviderImpl
import de.torvero.common.navigation.repository.InAppNavigationProviderImpl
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
import stubs.TicketingRoutes

/** Payment methods: the provider's payment page is opened for a card, which, once registered there, is listed and deleted; an unpaid PayPal nonce is declined. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    private val env = AccountTestEnv()
    private val screen = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        screen.cancel()
        TicketingRoutes.paymentMethods.clear()
        env.stop()
    }

    @Test
    fun cardIsAddedListedAndDeletedAndUnpaidPayPalIsDeclined() {
        runBlocking { env.core.signInAnna() }
        val core = env.core
        // One repository instance backs both the view model and the delete use case, so listing
        // and deleting work on the same provider state.
        val payments = PaymentProviderRepositoryImpl(PaymentApi(core.ticketingClient), core.auth, core.userRepository)
        val viewModel = env.viewModel {
            PaymentMethodsViewModel(
                payments,
                PayPalRepositoryImpl(PaymentApi(core.ticketingClient), core.userRepository),
                NasNavigationProviderImpl(InAppNavigationProviderImpl()),
                DeletePaymentMethodImpl(payments),
            )
        }
        var state: PaymentMethodsUiState? = null
        val pages = mutableListOf<String>()
        val errors = mutableListOf<Throwable>()
        // All three collectors start before any action, so no emission is missed; each one only
        // runs while waitFor turns the main looper.
        screen.launch { viewModel.state.collect { state = it } }
        screen.launch { viewModel.paymentUrl().collect { pages += it } }
        screen.launch { viewModel.error().collect { errors += it } }

        viewModel.addPaymentProvider(PaymentType.CC)
        env.waitFor("the payment page") { pages.isNotEmpty() }
        // single() also fails the test if one request opened more than one page.
        assertTrue(pages.single().startsWith("https://payment.example/register/"))

        // The provider registers the card (the stand-in registers none, so the test does)
        registerAnnasCard()
        // Nothing tells the view model about a change made on the server, so the list has to be
        // fetched again.
        viewModel.reloadPaymentProvider()
        env.waitFor("the listed card") { state?.paymentProviders?.size == 1 }
        val card = state!!.paymentProviders!!.single()

        viewModel.deletePaymentProvider(card)
        env.waitFor("the deletion") { TicketingRoutes.paymentMethods["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"].isNullOrEmpty() }

        viewModel.handleNonce(nonce = "not-paid", email = "anna@example.org", deviceData = "{}")
        env.waitFor("the declined PayPal") { errors.isNotEmpty() }
        // The declined nonce must not leave a stored payment method behind for the user.
        assertEquals(true, TicketingRoutes.paymentMethods["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"].isNullOrEmpty())
    }
}
