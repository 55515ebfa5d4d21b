/*
 * Contract for a suspending use case that streams the ticket price as State<Int?> values.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow

interface GetTicketPrice {
    suspend operator fun invoke(): Flow<State<Int?>>
}
