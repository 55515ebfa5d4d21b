/*
 * Builds the PendingIntent that opens MainActivity with the widget's ticket in the
 * SHOW_WIDGET_TICKET extra.
 */
package de.torvero.vag.delegate

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import de.torvero.vag.main.MainActivity
import de.syrozo.nuernbergmobil.widget.WidgetTicket
import de.syrozo.nuernbergmobil.widget.delegate.TicketWidgetDelegate
import javax.inject.Inject

class TicketWidgetDelegateImpl @Inject constructor() : TicketWidgetDelegate {
  override fun showTicketIntent(context: Context, ticket: WidgetTicket): PendingIntent {
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("SHOW_WIDGET_TICKET", ticket)
    // Because the request code is fixed, FLAG_UPDATE_CURRENT makes each call reuse one
    // PendingIntent and overwrite its extras with the latest ticket.
    return PendingIntent.getActivity(
      context,
      4353,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }
}
