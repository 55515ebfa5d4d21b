/*
 * Contract for a use case exposing Germany ticket user information as a non-suspending flow.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation

import kotlinx.coroutines.flow.Flow

interface GetUserInformation {
    operator fun invoke(): Flow<GermanyTicketUserInformation>
}
