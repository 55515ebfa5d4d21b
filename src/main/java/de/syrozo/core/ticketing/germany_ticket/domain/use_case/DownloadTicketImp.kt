/*
 * Downloads tickets by passing the given responses straight to TicketEosRepository.ticketDownload.
 * It returns that list of ticket items unchanged.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.rendavia.ticketmanager.TicketItem
import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepository
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import javax.inject.Inject

class DownloadTicketImp @Inject constructor(private val eosRepository: TicketEosRepository) :
    DownloadTicket {
    override suspend operator fun invoke(newTickets: List<TicketResponse>):
            List<TicketItem> = eosRepository.ticketDownload(newTickets)
}
