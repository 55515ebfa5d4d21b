package de.syrozo.nuernbergmobil.widget.delegate

import android.app.PendingIntent
import android.content.Context
import de.syrozo.nuernbergmobil.widget.WidgetTicket

/**
 * Implemented by the host app: builds the intent that a tap on the ticket widget fires.
 */
interface TicketWidgetDelegate {
    fun showTicketIntent(context: Context, ticket: WidgetTicket): PendingIntent
}
