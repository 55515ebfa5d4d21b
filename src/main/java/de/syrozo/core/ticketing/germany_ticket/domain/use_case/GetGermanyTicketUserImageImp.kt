/*
 * Looks up the current user's avatar on each collection and emits it as a single-value flow,
 * falling back to an empty UserImage.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGermanyTicketUserImageImp @Inject constructor(
    private val repository: TicketInformationRepository,
    private val getUserId: GetUserId
) : GetGermanyTicketUserImage {
    override operator fun invoke(): Flow<UserImage> = flow {
        val userId = getUserId()
        // Without a user id the repository is never queried; a missing avatar and a missing id
        // give the same default.
        val image = if (userId != null) {
            repository.getTicketInformation(userId).avatar ?: UserImage()
        } else {
            UserImage()
        }
        emit(image)
    }
}
