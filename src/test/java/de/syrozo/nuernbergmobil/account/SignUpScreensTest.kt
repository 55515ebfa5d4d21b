/*
 * Walks the signed-out account flow through the real navigation graph in one run, each step
 * starting where the previous one ended. Registration leads to e-mail verification, whose resend
 * must record a mail on the server before next leads to login. Forgot password must record a reset
 * for the trimmed address before the test goes back. A login with a subscription-shop account must
 * lead to the terms screen; accepting them must produce one migration record and then reach the
 * account screen.
 */
package de.syrozo.nuernbergmobil.account

import de.syrozo.nuernbergmobil.main.InApp
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.EmailVerificationFragment
import de.syrozo.nuernbergmobil.account.view.ui.ForgotPasswordFragment
import de.syrozo.nuernbergmobil.account.view.ui.LoginFragment
import de.syrozo.nuernbergmobil.account.view.ui.RegisterLoginFragment
import de.syrozo.nuernbergmobil.account.view.ui.RegistrationFragment
import de.syrozo.nuernbergmobil.account.view.ui.TermsVerificationFragment
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.AccountRoutes

/** In the app's account tab: e-mail verification after sign-up, forgot password, and the terms a subscription-shop account accepts at its first login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class SignUpScreensTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun verificationMailForgottenPasswordAndSubscriptionAccountTerms() {
        val app = InApp()
        val navigation = app.account()
        // Waits for a destination id. If the destination never comes, the timeout reports the
        // current destination's display name.
        fun at(destination: Int, what: String) =
            app.waitFor(what, { navigation.currentDestination?.displayName }) { navigation.currentDestination?.id == destination }
        at(R.id.registerLoginFragment, "the sign-up choice")

        app.shown<RegisterLoginFragment>().binding.actionRegister.performClick()
        at(R.id.registrationFragment, "the registration")
        app.shown<RegistrationFragment>().binding.run {
            email.setText("nina@example.org")
            password.setText("SicheresPass1!")
            checkRegisterTerms.checkBox.isChecked = true
            registerButton.performClick()
        }
        at(R.id.emailVerificationFragment, "the e-mail verification")
        app.shown<EmailVerificationFragment>().binding.resend.performClick()
        app.waitFor("the verification mail") { "nina@example.org" in AccountRoutes.verificationMails }
        app.shown<EmailVerificationFragment>().binding.next.performClick()
        at(R.id.loginFragment, "the login")

        app.shown<LoginFragment>().binding.forgotPassword.performClick()
        at(R.id.forgotPasswordFragment, "the forgotten password")
        app.shown<ForgotPasswordFragment>().binding.run {
            // The address is typed with surrounding spaces, but the server is checked for the bare
            // address, so the screen must trim it before sending.
            email.setText(" ben@example.org ")
            forgotPassword.performClick()
        }
        app.waitFor("the reset mail") { "ben@example.org" in AccountRoutes.passwordResets }
        // Going back by popping the back stack, not by a button, checks that the forgot-password
        // screen sits directly above login.
        navigation.popBackStack()
        at(R.id.loginFragment, "the login again")

        // A subscription-shop account has no app credentials yet: its login fails, and the login screen leads to the
        // terms. Once they are accepted the account is migrated and the login screen signs in with the same password.
        synchronized(AccountRoutes) { AccountRoutes.migrated.clear() }
        app.shown<LoginFragment>().binding.run {
            usernameET.setText("abo@example.org")
            passwordET.setText("AboKunde2024!")
            login.performClick()
        }
        at(R.id.termsVerificationFragment, "the terms")
        app.shown<TermsVerificationFragment>().binding.run {
            assertTrue("next waits for the terms", !nextButton.isEnabled)
            checkRegisterTerms.performClick()
            nextButton.performClick()
        }
        app.waitFor("the migration") { AccountRoutes.migrated.any { it["email"].asString == "abo@example.org" } }
        assertEquals("agreed", AccountRoutes.migrated.single()["legal"].asString)
        at(R.id.accountFragment, "the account of the migrated login")
    }
}
