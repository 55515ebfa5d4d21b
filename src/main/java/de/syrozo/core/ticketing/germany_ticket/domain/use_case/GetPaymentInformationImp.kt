/*
 * Emits one nullable PaymentInformation per collection, taken from the current user's ticket
 * information record.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPaymentInformationImp @Inject constructor(
    private val repository: TicketInformationRepository,
    private val getUserId: GetUserId
) : GetPaymentInformation {
    override operator fun invoke(): Flow<PaymentInformation?> = flow {
        val userId = getUserId()
        // A missing user id skips the repository and emits null, the same result as a record
        // lacking payment data.
        val guardian = if (userId != null) {
            repository.getTicketInformation(userId).paymentInformation
        } else {
            null
        }
        // Only this one value is emitted, so collectors see the flow complete right after it.
        emit(guardian)
    }
}
