/*
 * Turns the stream of ticket and subscription lists from TicketsWithAbos into one widget state per
 * emitted list. A list holding any item that is not TicketItem.Available is dropped, so nothing is
 * emitted for it. An empty list maps to a fast-buy prompt, one item to a Ticket entry that carries
 * its backend and id, and several items to an AllTickets entry described by the first item.
 */
package de.syrozo.nuernbergmobil.widget

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.rendavia.ticketmanager.TicketItem
import de.torvero.common.data.util.getDateTimeFormatted
import de.torvero.common.data.util.toLocalDateTime
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos
import de.syrozo.core.ticketing.utils.isGermanyTicket
import de.syrozo.nuernbergmobil.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class GetWidgetTicketImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val ticketsWithAbos: TicketsWithAbos,
): GetWidgetTicket {

    override fun invoke(): Flow<WidgetTicket> {
        return ticketsWithAbos()
            // Only emit when every ticket is available
            .filter { items -> items.all { it is TicketItem.Available } }
            .map { items ->
                val item = items.firstOrNull()
                when {
                    // No active tickets / abos
                    item == null -> {
                        WidgetTicket.FastBuy(
                            icon = R.drawable.widget_fast_buy,
                            title = context.getString(R.string.widget_title_fast_buy),
                            description = context.getString(R.string.widget_description_fast_buy)
                        )
                    }

                    // Only one active ticket / abo
                    items.size == 1 ->
                    {
                        WidgetTicket.Ticket(
                            icon = if (item.isGermanyTicket) {
                                R.drawable.widget_d_ticket_logo
                            } else {
                                R.drawable.widget_qr_code
                            },
                            title = item.metadata?.title ?: "",
                            description = context.getString(
                                R.string.my_tickets_item_ticket_till_placeholder,
                                item.metadata?.validUntil?.toLocalDateTime()?.getDateTimeFormatted()
                            ),
                            backend = item.ticketKey.backend,
                            ticketId = item.ticketKey.ticketId
                        )
                    }

                    // More than one ticket / abo
                    else -> {
                        // With, say, three items, the icon is always the QR code, even when the
                        // first item is a Germany ticket.
                        WidgetTicket.AllTickets(
                            icon = R.drawable.widget_qr_code,
                            title = item.metadata?.title ?: "",
                            description = context.getString(
                                R.string.my_tickets_item_ticket_till_placeholder,
                                item.metadata?.validUntil?.toLocalDateTime()?.getDateTimeFormatted()
                            )
                        )
                    }
                }
            }
    }

}
