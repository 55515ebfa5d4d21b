/*
 * Suspending contract, called like a function, that saves given PaymentInformation.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation

interface SavePaymentInformation {
    suspend operator fun invoke(paymentInformation: PaymentInformation)
}
