/*
 * Sets the current user's avatar by reading their stored ticket information, copying it with the
 * new image and writing it back under the same user id.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import javax.inject.Inject

class SaveGermanyTicketUserImageImpl @Inject constructor(
    private val repository: TicketInformationRepository,
    private val getUserId: GetUserId,
) : SaveGermanyTicketUserImage {
    override suspend fun invoke(userImage: UserImage) {
        // Without a user id the call returns silently and stores nothing.
        val userId = getUserId() ?: return
        val ticketInformation = repository.getTicketInformation(userId)
        // The copy keeps every other stored field and replaces only the avatar.
        repository.saveTicketInformation(userId, ticketInformation.copy(avatar = userImage))
    }
}
