/*
 * Wraps each TicketApi call in a cold flow {} builder, so the request runs again on every
 * collection and any exception it throws reaches the collector.
 */
package de.syrozo.core.ticketing.ticket.data.provider

import de.syrozo.core.ticketing.ticket.data.entity.TicketHistoryResponse
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import de.syrozo.core.ticketing.ticket.data.webservice.TicketApi
import io.ktor.client.statement.HttpResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TicketRemoteProviderImpl @Inject constructor(
    private val api: TicketApi,
) : TicketRemoteProvider {

    override fun tickets(): Flow<List<TicketResponse>> = flow {
        emit(api.tickets())
    }

    /**
     * When callers omit size, it takes the interface default of 20, because an override cannot
     * declare its own defaults.
     */
    override fun ticketHistory(page: Int, size: Int): Flow<List<TicketHistoryResponse>> = flow {
        emit(api.ticketHistory(page, size))
    }

    override fun getPDF(ticketId: String): Flow<HttpResponse> = flow {
        emit(api.getPDF(ticketId))
    }
}
