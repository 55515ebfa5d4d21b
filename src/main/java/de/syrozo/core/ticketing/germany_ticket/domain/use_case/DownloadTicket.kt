/*
 * Contract for turning newly received ticket responses into ticket items for download.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.rendavia.ticketmanager.TicketItem
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse

interface DownloadTicket {
    suspend operator fun invoke(newTickets: List<TicketResponse>): List<TicketItem>
}
