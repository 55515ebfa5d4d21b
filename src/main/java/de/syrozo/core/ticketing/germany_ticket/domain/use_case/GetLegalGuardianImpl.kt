/*
 * Emits a single nullable LegalGuardian per collection, read from the current user's ticket
 * information.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLegalGuardianImpl @Inject constructor(
    private val repository: TicketInformationRepository,
    private val getUserId: GetUserId
) : GetLegalGuardian {
    override operator fun invoke(): Flow<LegalGuardian?> = flow {
        val userId = getUserId()
        // Null comes out both when no user id exists, without touching the repository, and when
        // the record has no guardian.
        val guardian = if (userId != null) {
            repository.getTicketInformation(userId).legalGuardian
        } else {
            null
        }
        emit(guardian)
    }
}
