/*
 * Contract for fetching current tickets, a paged ticket history and a ticket's PDF response, each
 * delivered as a Flow.
 */
package de.syrozo.core.ticketing.ticket.data.provider

import de.syrozo.core.ticketing.ticket.data.entity.TicketHistoryResponse
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow

interface TicketRemoteProvider {

    fun tickets(): Flow<List<TicketResponse>>

    /**
     * Callers who omit size get 20 items per page.
     */
    fun ticketHistory(page: Int, size: Int = 20): Flow<List<TicketHistoryResponse>>

    fun getPDF(ticketId: String): Flow<HttpResponse>

}
