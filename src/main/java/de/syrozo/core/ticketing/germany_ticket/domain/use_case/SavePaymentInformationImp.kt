/*
 * Replaces the current user's payment information by loading their ticket information, copying it
 * with only that field changed and saving the copy under the same id.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import javax.inject.Inject

class SavePaymentInformationImp @Inject constructor(
    private val repository: TicketInformationRepository,
    private val getUserId: GetUserId,
) : SavePaymentInformation {
    override suspend fun invoke(paymentInformation: PaymentInformation) {
        // A missing user id ends the call with no read or write.
        val userId = getUserId() ?: return
        val ticketInformation = repository.getTicketInformation(userId)
        repository.saveTicketInformation(
            userId,
            ticketInformation.copy(paymentInformation = paymentInformation),
        )
    }
}
