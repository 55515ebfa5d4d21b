/*
 * Clears the legal guardian from the current user's ticket information. It loads the record for
 * the id from GetUserId, copies it with legalGuardian set to null and saves it under the same id.
 * When GetUserId returns null, nothing is read or written.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import javax.inject.Inject

class DeleteLegalGuardianImpl @Inject constructor(
    private val getUserId: GetUserId,
    private val repository: TicketInformationRepository,
) : DeleteLegalGuardian {
    override suspend operator fun invoke() {
        getUserId()?.let {
            val ticketInformation = repository
                .getTicketInformation(it)
            repository.saveTicketInformation(
                it,
                ticketInformation.copy(
                    legalGuardian = null
                )
            )
        }
    }
}
