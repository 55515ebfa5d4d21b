/*
 * Declares the ticket store's operations: suspending calls to add tickets and to delete them by
 * key or all at once, and Flow-based reads of the full list or of one ticket by TicketKey, where
 * that single-ticket Flow has a nullable element type.
 */
package de.rendavia.ticketmanager.persistence

import de.rendavia.ticketmanager.TicketData
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import kotlinx.coroutines.flow.Flow

interface TicketRepository {

    suspend fun addTickets(ticketData: List<TicketData>)

    fun getTickets(): Flow<List<TicketItem>>

    suspend fun deleteTickets(ticketKeys: Set<TicketKey>)

    suspend fun deleteAllTickets()

    fun ticketById(ticketKey: TicketKey): Flow<TicketMetaWithTemplate?>

    fun sync(force: Boolean)
}
