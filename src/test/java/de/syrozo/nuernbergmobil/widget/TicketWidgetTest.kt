package de.syrozo.nuernbergmobil.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import de.rendavia.ticketmanager.TicketItem
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.widget.delegate.TicketWidgetDelegate
import java.util.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 10, the ticket widget: without a ticket in the wallet it offers the fast buy, and a tap opens the app. */
@RunWith(RobolectricTestRunner::class)
class TicketWidgetTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun emptyWalletOffersTheFastBuyAndTheTapOpensTheApp() = runBlocking {
        val emptyWallet = object : TicketsWithAbos {
            override fun invoke() = flowOf(emptyList<TicketItem>())
        }
        val ticket = GetWidgetTicketImpl(context, emptyWallet)().first()
        assertTrue(ticket is WidgetTicket.FastBuy)
        assertEquals(context.getString(R.string.widget_title_fast_buy), ticket.title)

        var tapped: WidgetTicket? = null
        val provider = TicketWidgetProvider().apply {
            ticketWidgetDelegate = Optional.of(object : TicketWidgetDelegate {
                override fun showTicketIntent(context: Context, ticket: WidgetTicket): PendingIntent {
                    tapped = ticket
                    return PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
                }
            })
        }
        val shown = provider.renderWidget(context, ticket).apply(context, FrameLayout(context))
        assertEquals(ticket.title, shown.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(ticket.description, shown.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(ticket, tapped)
    }
}
