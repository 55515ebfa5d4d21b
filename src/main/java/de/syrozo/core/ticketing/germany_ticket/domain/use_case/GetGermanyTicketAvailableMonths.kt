/*
 * Contract for a flow of selectable ticket months and purchase dates.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import kotlinx.coroutines.flow.Flow

interface GetGermanyTicketAvailableMonths {

    suspend operator fun invoke(): Flow<AvailableDate>
}
