/*
 * Drives the full app's account tab through InApp, against the server that StartApp.ServerRule
 * runs for the class. The test covers the greeting, the sections opening one at a time, and the
 * delete dialog. The server sees the deletion as the user's id appearing in AccountRoutes.locked.
 * The After hook removes that id again, so the lock does not carry over into later tests that
 * share AccountRoutes.
 */
package de.syrozo.nuernbergmobil.account

import android.view.View
import android.widget.TextView
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.ui.AccountFragment
import de.syrozo.nuernbergmobil.main.InApp
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.AccountRoutes

/** The account screen: the greeting, one section open at a time, and deleting the account after the typed confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class AccountOverviewTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @After
    fun unlock() {
        // The removal runs while holding the lock on AccountRoutes, the same object the other test
        // setup here locks before changing its collections.
        synchronized(AccountRoutes) { AccountRoutes.locked.remove("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a") }
    }

    @Test
    fun greetsTheUserOpensOneSectionAtATimeAndDeletesTheAccount() {
        val app = InApp()
        val navigation = app.signIn()
        val account = app.shown<AccountFragment>().binding
        app.waitFor("the greeting", { account.accountHeader.greeting.text }) { account.accountHeader.greeting.text.toString() == "Hallo Anna!" }
        assertEquals("the info section starts open", View.VISIBLE, account.accountInfo.toggleGroup.visibility)

        // Opening the contact section has to close the info section, so the test waits for both.
        account.accountContact.wrapper.performClick()
        app.waitFor("the contact section") { account.accountContact.toggleGroup.visibility == View.VISIBLE }
        app.waitFor("the info section to close") { account.accountInfo.toggleGroup.visibility == View.GONE }

        // The deletion waits for the typed word.
        account.deleteAccount.performClick()
        app.settle()
        // After settle has run the main looper, the latest dialog is the confirmation that the
        // delete click opened.
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<TextView>(R.id.deleteET)!!.text = "löschen?"
        confirm.findViewById<TextView>(R.id.yes)!!.performClick()
        app.settle()
        // A near miss of the required word must keep the dialog open and leave the account
        // unlocked.
        assertTrue("a wrong word deletes nothing", confirm.isShowing && "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a" !in AccountRoutes.locked)
        confirm.findViewById<TextView>(R.id.deleteET)!!.text = "löschen"
        confirm.findViewById<TextView>(R.id.yes)!!.performClick()
        app.waitFor("the deletion") { "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a" in AccountRoutes.locked }
        // deleted is re-run on every poll. It finds the newest showing dialog whose texts contain
        // the success message, or null.
        val deleted = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "Ihr Konto wurde gelöscht." in app.texts(it.window!!.decorView) } }
        app.waitFor("the message") { deleted() != null }

        // Its OK signs the user out.
        deleted()!!.findViewById<TextView>(android.R.id.button1)!!.performClick()
        app.waitFor("the sign-up choice", { navigation.currentDestination?.displayName }) { navigation.currentDestination?.id == R.id.registerLoginFragment }
    }
}
