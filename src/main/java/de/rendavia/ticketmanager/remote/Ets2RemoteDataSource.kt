/*
 * Declares the two backend operations: downloading one ticket by id and optional customer code,
 * and syncing stored tickets to a list of ids.
 */
package de.rendavia.ticketmanager.remote

import de.rendavia.mobileservice.ticket.dto.TicketDto
import de.rendavia.ticketmanager.TicketData

/**
 * The single point of access for backend functionality
 */
interface Ets2RemoteDataSource {
    suspend fun downloadTicket(backend: BackendKey, ticketId: TicketId, customerCode: CustomerCode?): TicketDto
    suspend fun syncTickets(backend: BackendKey, currentTickets: List<TicketData>): List<TicketId>
}
