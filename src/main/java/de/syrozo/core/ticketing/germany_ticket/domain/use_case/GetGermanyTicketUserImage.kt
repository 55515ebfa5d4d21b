/*
 * Declares a callable use case that supplies a UserImage as a flow.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import kotlinx.coroutines.flow.Flow

interface GetGermanyTicketUserImage {
    operator fun invoke(): Flow<UserImage>
}
