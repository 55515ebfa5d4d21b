/*
 * Suspending reducer that returns a copy of the given PriceParamState with paymentInformation set
 * to the supplied PaymentInformation.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation

internal class GermanyTicketOverviewViewModelPaymentInformationUpdate :
    suspend (PriceParamState, PaymentInformation) -> PriceParamState {
    /**
     * Holds no fields, so one instance can serve every update.
     */
    override suspend fun invoke(
        state: PriceParamState,
        information: PaymentInformation
    ): PriceParamState = state.copy(
        paymentInformation = information
    )
}
