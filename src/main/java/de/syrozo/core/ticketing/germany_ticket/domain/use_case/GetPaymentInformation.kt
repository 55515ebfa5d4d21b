/*
 * Declares a use case that streams optional PaymentInformation for the ticket.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import kotlinx.coroutines.flow.Flow

interface GetPaymentInformation {
    operator fun invoke(): Flow<PaymentInformation?>
}
