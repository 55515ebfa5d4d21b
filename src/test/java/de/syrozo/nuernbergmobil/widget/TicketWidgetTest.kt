package de.syrozo.nuernbergmobil.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import de.syrozo.core.registerAnnasCard
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.ticketing.buyWithCard
import de.syrozo.nuernbergmobil.ticketing.clearTicketing
import de.syrozo.nuernbergmobil.ticketing.openSingleTicket
import de.syrozo.nuernbergmobil.ticketing.started
import de.syrozo.nuernbergmobil.ticketing.ticketsTab
import de.torvero.common.data.util.getDateTimeFormatted
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.vag.AppApplication
import de.torvero.vag.main.MainActivity
import de.torvero.vag.start.StartApp
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.TicketingRoutes

/** The ticket widget, as the app joins it: the system's update shows the bought ticket, and a tap opens it in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class TicketWidgetTest {

    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    /** Before the test, and after it for the classes that run later in the same JVM. */
    @Before
    @After
    fun clearServer() = clearTicketing()

    @Test
    fun theSystemsUpdateShowsTheBoughtTicketAndItsTapOpensItInTheApp() {
        // Anna buys a single ticket with her card; once in the wallet it is shown in the wallet's display
        registerAnnasCard()
        val (app, _) = ticketsTab()
        app.buyWithCard(app.openSingleTicket())
        app.started()
        val ticket = TicketingRoutes.tickets["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"]!!.single()

        // two widgets placed on the home screen, and the one update the system sends to their provider: both show the ticket
        val manager = AppWidgetManager.getInstance(app.activity)
        manager.bindAppWidgetIdIfAllowed(1, ComponentName(app.activity, TicketWidgetProvider::class.java))
        manager.bindAppWidgetIdIfAllowed(2, ComponentName(app.activity, TicketWidgetProvider::class.java))
        app.activity.sendBroadcast(app.activity.updateWidgetIntent(TicketWidgetProvider::class.java))
        val title = { id: Int -> shadowOf(manager).getViewFor(id)?.findViewById<TextView>(R.id.title)?.text?.toString() }
        app.waitFor("the ticket on both widgets", { listOf(title(1), title(2)) }) {
            title(1) == ticket["name"].asString && title(2) == ticket["name"].asString
        }
        val validity = Instant.parse(ticket["validUntil"].asString).toLocalDateTime().getDateTimeFormatted()
        val widget = shadowOf(manager).getViewFor(1)
        assertEquals(
            app.activity.getString(R.string.my_tickets_item_ticket_till_placeholder, validity),
            widget.findViewById<TextView>(R.id.description).text.toString(),
        )

        // a tap starts the app for that ticket (what MainActivity then opens: MainIntentsTest)
        shadowOf(app.activity.application).clearNextStartedActivities()
        widget.findViewById<View>(R.id.root).performClick()
        val tap = shadowOf(app.activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tap?.component?.className)
        val shown = IntentCompat.getParcelableExtra(tap!!, "SHOW_WIDGET_TICKET", WidgetTicket::class.java)
        assertEquals("nuernbergmobil-live" to ticket["ticketId"].asString, shown?.backend to shown?.ticketId)
    }
}
