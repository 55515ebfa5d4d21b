package de.syrozo.nuernbergmobil.account

import androidx.navigation.NavController
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.AccountFragment
import de.syrozo.nuernbergmobil.account.view.ui.ChangeEmailFragment
import de.syrozo.nuernbergmobil.account.view.ui.ChangePasswordFragment
import de.syrozo.nuernbergmobil.main.InApp
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.AccountRoutes
import stubs.TicketingRoutes

/** From the account screen: changing the e-mail address leads to its verification and signs out; changing the password needs the current one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class ChangeCredentialsTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /** Only a user without a LogPay payment method changes her e-mail here: the card that a sharing class gave Anna is removed. */
    @Before
    fun noPaymentMethod() {
        synchronized(TicketingRoutes) { TicketingRoutes.paymentMethods.remove("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a") }
    }

    @After
    fun forget() {
        synchronized(AccountRoutes) { AccountRoutes.emailChanges.clear() }
    }

    /** Signed in as Anna, asks in the account's e-mail change for [email]; gives the account tab's navigation. */
    private fun InApp.changeEmailTo(email: String): NavController {
        val navigation = signIn()
        shown<AccountFragment>().binding.accountPersonalData.dataEmailTitle.performClick()
        shown<ChangeEmailFragment>().binding.run {
            newEmail.setText(email)
            confirmNewEmail.setText(email)
            changeEmail.performClick()
        }
        return navigation
    }

    @Test
    fun changingTheEmailLeadsToItsVerificationAndSignsOut() {
        val app = InApp()
        val navigation = app.changeEmailTo("anna.neu@example.org")
        app.waitFor("the verification", { navigation.currentDestination?.displayName }) { navigation.currentDestination?.id == R.id.emailVerificationFragment }
        assertEquals("anna.neu@example.org", AccountRoutes.emailChanges["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"])

        // The user is signed out: the app opened again shows the sign-up choice in the account tab.
        val again = InApp()
        val account = again.account()
        again.settle(1000)
        assertEquals(R.id.registerLoginFragment, account.currentDestination?.id)
    }

    @Test
    fun anEmailThatAnotherAccountHoldsIsRefused() {
        val app = InApp()
        val navigation = app.changeEmailTo("ben@example.org")
        app.waitFor("the message") { ShadowDialog.getShownDialogs().any { it.isShowing && "Diese E-Mail-Adresse ist bereits hinterlegt." in app.texts(it.window!!.decorView) } }
        assertEquals(R.id.changeEmailFragment, navigation.currentDestination?.id)
    }

    @Test
    fun aWrongCurrentPasswordIsRejected() {
        val app = InApp()
        val navigation = app.signIn()
        app.shown<AccountFragment>().binding.accountPersonalData.dataPasswordTitle.performClick()
        app.shown<ChangePasswordFragment>().binding.run {
            oldPassword.setText("falsch")
            newPassword.setText("NeuesPasswort12!")
            confirmNewPassword.setText("NeuesPasswort12!")
            changePassword.performClick()
        }
        app.waitFor("the error") { ShadowDialog.getShownDialogs().any { it.isShowing && "Das alte Passwort ist falsch." in app.texts(it.window!!.decorView) } }
        assertEquals(R.id.changePasswordFragment, navigation.currentDestination?.id)
    }
}
