/*
 * Emits, per collection, one Boolean telling whether the current user's stored ticket information
 * holds a legal guardian.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HasLegalGuardianImpl @Inject constructor(
    private val repository: TicketInformationRepository,
    private val getUserId: GetUserId,
) : HasLegalGuardian {
    override fun invoke(): Flow<Boolean> {
        return flow {
            // With no user id there is nothing to look up, so the flow emits false once and ends.
            val userId = getUserId() ?: run {
                emit(false)
                return@flow
            }

            emit(repository.getTicketInformation(userId).legalGuardian != null)
        }
    }
}
