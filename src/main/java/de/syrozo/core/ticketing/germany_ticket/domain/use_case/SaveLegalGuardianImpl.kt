/*
 * Stores a legal guardian for the current user through a read, copy and write of their ticket
 * information, so the avatar, payment data and other stored fields keep their values.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import javax.inject.Inject

class SaveLegalGuardianImpl @Inject constructor(
    private val repository: TicketInformationRepository,
    private val getUserId: GetUserId,
) : SaveLegalGuardian {
    override suspend fun invoke(legalGuardian: LegalGuardian) {
        // With no user id the call returns without saving.
        val userId = getUserId() ?: return
        val ticketInformation = repository.getTicketInformation(userId)
        repository.saveTicketInformation(
            userId,
            ticketInformation.copy(legalGuardian = legalGuardian),
        )
    }
}
