/*
 * Contract for a State-wrapped ticket list flow and a reload trigger, both defaulting to CACHE.
 */
package de.syrozo.core.ticketing.ticket.data.repository

import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import kotlinx.coroutines.flow.Flow

interface TicketRepository {
	
	/**
	 * Returns nothing, so no outcome reaches the caller.
	 */
	fun reload(dataStrategy: DataStrategy = DataStrategy.CACHE)
	
	fun tickets(dataStrategy: DataStrategy = DataStrategy.CACHE): Flow<State<List<TicketResponse>>>
}
