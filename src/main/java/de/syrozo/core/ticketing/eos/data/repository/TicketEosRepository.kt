package de.syrozo.core.ticketing.eos.data.repository

import de.rendavia.ticketmanager.TicketItem
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import kotlinx.coroutines.flow.Flow

/**
 * EOS ticket manager
 */
interface TicketEosRepository {

    /**
     * Returns a [Flow] that provides the list of EOS ticket items in the ticket manager
     */
    fun ticketItems(): Flow<List<TicketItem>>

    /**
     * Downloads new ticket objects and their ticket items to the ticket manager
     *
     * @return a list of [TicketItem]s
     */
    suspend fun ticketDownload(newTickets: List<TicketResponse>): List<TicketItem>
}
