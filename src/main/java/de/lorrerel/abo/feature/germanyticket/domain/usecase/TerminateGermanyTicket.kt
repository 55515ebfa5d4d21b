/*
 * Packs a contract id, an optional termination reason and a termination date into one request,
 * sends it through the repository and returns the result. The reason type comes from the
 * termination view model.
 */
package de.lorrerel.abo.feature.germanyticket.domain.usecase

import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionTerminationRequest
import de.lorrerel.abo.feature.germanyticket.data.repository.GermanyTicketRepository
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel

class TerminateGermanyTicket(
    private val germanyTicketRepository: GermanyTicketRepository
) {
    /**
     * A null reason goes into the request as is, and the date string is neither parsed nor checked
     * here.
     */
    suspend operator fun invoke(
        contractId: String,
        terminationReason: GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason?,
        terminationDate: String
    ) = germanyTicketRepository.terminateGermanyTicketSubscription(
        GermanyTicketSubscriptionTerminationRequest(
            contractId,
            terminationReason,
            terminationDate
        )
    )
}
