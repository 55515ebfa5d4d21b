/*
 * Implements UpdateTickets by asking TicketRepository to reload: force true requests
 * DataStrategy.LATEST, false allows DataStrategy.CACHE; nothing is returned.
 */
package de.syrozo.core.ticketing.ticket.domain.use_case

import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository
import javax.inject.Inject

class UpdateTicketsImpl @Inject constructor(
    private val ticketRepository: TicketRepository,
) : UpdateTickets {
    override fun invoke(force: Boolean) {
        ticketRepository.reload(if (force) DataStrategy.LATEST else DataStrategy.CACHE)
    }
}
