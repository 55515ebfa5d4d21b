/*
 * Drives the real login screen inside the app under Robolectric, against the class-wide server
 * rule. A login with a wrong password must raise a dialog with the failure title and message. The
 * password saved with that attempt must be offered back in a dialog when the emptied password
 * field regains focus. Taking the offer fills in the saved, wrong password; replacing it with the
 * right one and logging in reaches the account screen and leaves the offer closed.
 */
package de.syrozo.nuernbergmobil.account

import android.widget.TextView
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.LoginFragment
import de.syrozo.nuernbergmobil.main.InApp
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The login screen: a wrong password shows the error; the saved password is offered and signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class LoginTest {

    /**
     * As a JUnit ClassRule, the server is started once before this class's tests and stopped after
     * all of them.
     */
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun wrongPasswordShowsTheErrorAndTheSavedPasswordIsOffered() {
        val app = InApp()
        val navigation = app.account()
        app.waitFor("the sign-up choice") { navigation.currentDestination?.id == R.id.registerLoginFragment }
        navigation.navigate(R.id.showLogin)
        val login = app.shown<LoginFragment>().binding

        // The password is saved with the attempt, before its result is known.
        login.usernameET.setText("anna@example.org")
        login.passwordET.setText("Geheim123?")
        login.savePassword.isChecked = true
        login.login.performClick()
        // A lambda rather than a value, so each waitFor poll searches the shown dialogs again. It
        // picks the newest showing dialog whose view tree contains the failure title.
        val failed = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "Anmeldung fehlgeschlagen" in app.texts(it.window!!.decorView) } }
        app.waitFor("the error") { failed() != null }
        val error = failed()!!
        assertTrue("E-Mail oder Passwort ist falsch." in app.texts(error.window!!.decorView))
        error.dismiss()

        // Back in the empty password field, the saved password is offered for the address.
        login.passwordET.setText("")
        // Focus is cleared first so the following requestFocus is a real focus gain, not a no-op
        // on an already focused field.
        login.passwordET.clearFocus()
        login.passwordET.requestFocus()
        val offered = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.next) != null } }
        app.waitFor("the offer") { offered() != null }
        val offer = offered()!!
        assertEquals("anna@example.org", offer.findViewById<TextView>(R.id.email)!!.text.toString())
        offer.findViewById<TextView>(R.id.next)!!.performClick()
        // The offer fills in the password saved with the failed attempt, which is why the right
        // one has to be typed over it before the second login.
        assertEquals("Geheim123?", login.passwordET.text.toString())

        login.passwordET.setText("Geheim123!")
        login.login.performClick()
        app.waitFor("the account screen") { navigation.currentDestination?.id == R.id.accountFragment }
        assertTrue(!offer.isShowing)
    }
}
