/*
 * Contract for paged ticket history and per-ticket PDFs, both delivered as State flows.
 */
package de.syrozo.core.ticketing.ticket.data.repository

import de.torvero.common.data.State
import de.syrozo.core.ticketing.ticket.data.entity.TicketHistoryResponse
import kotlinx.coroutines.flow.Flow
import java.io.File

interface TicketHistoryRepository {
	
	fun tickets(page: Int): Flow<State<List<TicketHistoryResponse>>>
	
	/**
	 * Suspending, so even obtaining this flow needs a coroutine.
	 */
	suspend fun getPDF(ticketId: String): Flow<State<File>>
}
