/*
 * Wraps a contract id in a termination-dates request and passes it to the repository.
 */
package de.lorrerel.abo.feature.germanyticket.domain.usecase

import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketTerminationDatesRequest
import de.lorrerel.abo.feature.germanyticket.data.repository.GermanyTicketRepository

class GetTerminationDates(
    private val germanyTicketRepository: GermanyTicketRepository
) {
    /**
     * The return type is inferred from the repository method, and the contract id is not checked
     * before the call.
     */
    suspend operator fun invoke(contractId: String) = germanyTicketRepository.loadGermanyTicketTerminationDates(GermanyTicketTerminationDatesRequest(contractId))
}
