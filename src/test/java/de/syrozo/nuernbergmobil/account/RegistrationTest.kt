/*
 * Runs RegistrationViewModel from an anonymous session against the server's SSO account routes.
 * The first attempt has a valid e-mail and password but the terms not accepted. It must emit
 * exactly one InvalidInput effect that flags only the terms, and it must create no account. After
 * the terms are accepted, a second attempt must emit Done and create the account, which tearDown
 * removes again.
 */
package de.syrozo.nuernbergmobil.account

import de.syrozo.nuernbergmobil.account.view.model.RegistrationEffect
import de.syrozo.nuernbergmobil.account.view.model.RegistrationViewModel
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
import stubs.SsoAccountRoutes

/** Registration: without the accepted terms nothing is sent; with them the account is registered. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val env = AccountTestEnv()
    private val screen = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        screen.cancel()
        SsoAccountRoutes.accounts.remove("lea@example.org")
        env.stop()
    }

    @Test
    fun termsMustBeAcceptedBeforeTheAccountIsRegistered() {
        runBlocking { env.core.awaitAnonymousSession() }
        val form = env.viewModel { RegistrationViewModel(env.core.userRepository, env.core.auth) }
        form.email("lea@example.org")
        form.password("SicheresPass1!")

        val effects = mutableListOf<RegistrationEffect>()
        // Each registration call returns a fresh flow. It is collected on the main scope, so its
        // effects arrive while waitFor runs the looper.
        screen.launch { form.registration(savePassword = false) {}.collect { effects += it } }
        env.waitFor("the invalid input") { effects.isNotEmpty() }
        assertEquals(RegistrationEffect.InvalidInput(validEmail = true, validPassword = true, validTerms = false), effects.single())
        assertTrue("lea@example.org" !in SsoAccountRoutes.accounts)

        form.terms(true)
        // Cleared so the second attempt's effects are not mixed with the first attempt's
        // InvalidInput.
        effects.clear()
        screen.launch { form.registration(savePassword = false) {}.collect { effects += it } }
        env.waitFor("the registration") { RegistrationEffect.Done in effects }
        assertTrue("lea@example.org" in SsoAccountRoutes.accounts)
    }
}
