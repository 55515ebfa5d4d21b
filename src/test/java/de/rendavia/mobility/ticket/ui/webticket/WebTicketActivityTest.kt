/*
 * Opens WebTicketActivityCompose through a TicketManager that holds one ticket, and checks what
 * the screen shows for a ticket that can still be displayed and for one past its display time.
 * managerWithTicket creates the manager, registers the ticket with addTickets, and then inserts a
 * TicketEntity with the same backend, ticket and customer values into the database named
 * eos-ticket-manager. The activity starts from the manager's ticket intent, and its results appear
 * asynchronously. Each test therefore polls with waitFor until the WebView has loaded its HTML or
 * the dialog is showing.
 */
package de.rendavia.mobility.ticket.ui.webticket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import de.rendavia.BACKEND
import de.rendavia.networktime.TimeProviders
import de.rendavia.ticketmanager.BackendConfiguration
import de.rendavia.ticketmanager.ThemeConfiguration
import de.rendavia.ticketmanager.TicketData
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketManager
import de.rendavia.ticketmanager.TicketManagerConfiguration
import de.rendavia.ticketmanager.persistence.TicketEntity
import de.rendavia.ticketmanager.persistence.TicketManagerDatabase
import de.rendavia.waitFor
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebTicketActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope, and tearDown
     * cancels the whole scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() = scope.cancel()

    /** A manager as the app creates it, holding the ticket T-1 displayable until [displayableUntil]. */
    private fun managerWithTicket(displayableUntil: Instant): TicketManager {
        // An empty list leaves TimeProviders with no NTP servers to query.
        TimeProviders.ntpServers = emptyList()
        val manager = TicketManager.create(
            context, scope,
            TicketManagerConfiguration(
                listOf(BackendConfiguration(BACKEND, "VagTest", "key", "localhost", "3023.1", null)),
                ThemeConfiguration(0xFF005CA9.toInt(), 0xFFFFFFFF.toInt()),
            ),
        )
        // The ticket is registered before its content row is inserted.
        runBlocking { manager.addTickets(listOf(TicketData(BACKEND, "T-1", "C-1001"))) }
        // the stored content, as a download would have stored it
        val database = Room.databaseBuilder(context, TicketManagerDatabase::class.java, "eos-ticket-manager").build()
        runBlocking {
            database.ticketDao().insert(
                TicketEntity(
                    BACKEND, "T-1", "C-1001", "P-501", "Deutschlandticket", "Monatskarte",
                    validFrom = displayableUntil.minus(30, ChronoUnit.DAYS), validUntil = displayableUntil,
                    displayableUntil = displayableUntil, purchaseTime = displayableUntil.minus(31, ChronoUnit.DAYS),
                    price = null, currency = null, vat = null, ticketSecurityEnabled = false, ticketSecurityFallback = false,
                    deviceId = null,
                    template = """{"title":"Deutschlandticket","pages":["<img id=\"aztec\" src=\"{{aztec}}\"/>"],"aztec":"${Base64.getEncoder().encodeToString("TICKET-T-1".toByteArray())}"}""",
                    aztecCode = null,
                ),
            )
        }
        // Closes only this extra handle; the manager opens the database on its own.
        database.close()
        return manager
    }

    /**
     * Searches the view tree depth-first and returns the first view that matches predicate, or
     * null when none does.
     */
    private fun View.find(predicate: (View) -> Boolean): View? =
        if (predicate(this)) this else (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(predicate) }
        }

    @Test
    fun showsTheTicketTemplateWithItsAztecCode() {
        val manager = managerWithTicket(Instant.now().plus(1, ChronoUnit.DAYS))
        val activity = Robolectric.buildActivity(
            WebTicketActivityCompose::class.java, manager.createTicketIntent(TicketKey(BACKEND, "T-1")),
        ).setup().get()

        var webView: WebView? = null
        waitFor("the ticket page") {
            // The WebView is looked up again on each poll, because it may only appear once the
            // ticket has loaded.
            webView = activity.window.decorView.find { it is WebView } as WebView?
            webView != null && shadowOf(webView).lastLoadDataWithBaseURL != null
        }
        val html = shadowOf(webView).lastLoadDataWithBaseURL.data
        // The {{aztec}} placeholder must have been replaced by an SVG data URI, so the page starts
        // with the img tag and that URI prefix.
        assertTrue(html, html.startsWith("<img id=\"aztec\" src=\"data:image/svg+xml;base64,"))
    }

    @Test
    fun expiredTicketShowsTheExpiredMessageAndCloses() {
        // A display time one hour in the past makes the ticket expired on opening.
        val manager = managerWithTicket(Instant.now().minus(1, ChronoUnit.HOURS))
        val activity = Robolectric.buildActivity(
            WebTicketActivityCompose::class.java, manager.createTicketIntent(TicketKey(BACKEND, "T-1")),
        ).setup().get()

        waitFor("the expired dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message)
        // The dialog's standard message view must show the expired text.
        assertEquals("Dieses Ticket kann nicht mehr angezeigt werden.", message!!.text.toString())

        dialog.dismiss()
        // Dismissing the dialog must finish the activity, and waitFor keeps running the looper
        // until it does.
        waitFor("the screen to close") { activity.isFinishing }
    }
}
