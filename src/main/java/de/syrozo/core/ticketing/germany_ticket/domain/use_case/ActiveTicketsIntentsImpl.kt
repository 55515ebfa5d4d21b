/*
 * Maps each emission of the injected TicketsWithAbos flow to a list of intents, one for each item
 * returned by activeTickets, each built by TicketManager from that item's ticketKey.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import android.content.Intent

import de.rendavia.ticketmanager.TicketManager
import de.syrozo.core.ticketing.utils.activeTickets

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ActiveTicketsIntentsImpl @Inject constructor(
    private val ticketsWithAbos: TicketsWithAbos,
    private val ticketManager: TicketManager
) : ActiveTicketsIntents {
    override fun invoke(): Flow<List<Intent>> {
        return ticketsWithAbos().map {
            // Recomputed on every upstream emission, and an empty activeTickets result gives an
            // empty list.
            it.activeTickets().map { item -> ticketManager.createTicketIntent(item.ticketKey) }
        }
    }
}
