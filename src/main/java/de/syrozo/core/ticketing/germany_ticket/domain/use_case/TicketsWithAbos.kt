/*
 * Contract, invoked like a function, for a flow of TicketItem lists.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.rendavia.ticketmanager.TicketItem
import kotlinx.coroutines.flow.Flow

interface TicketsWithAbos {
    operator fun invoke(): Flow<List<TicketItem>>
}
