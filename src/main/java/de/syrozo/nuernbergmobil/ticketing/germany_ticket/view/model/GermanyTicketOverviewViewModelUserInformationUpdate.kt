/*
 * Suspending reducer that returns a copy of the given PriceParamState with
 * germanyTicketUserInformation replaced by the supplied GermanyTicketUserInformation; every other
 * field is copied as is.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation

internal class GermanyTicketOverviewViewModelUserInformationUpdate :
    suspend (
        PriceParamState, GermanyTicketUserInformation
    ) -> PriceParamState {
    override suspend fun invoke(
        state: PriceParamState,
        information: GermanyTicketUserInformation
    ): PriceParamState = state.copy(
        germanyTicketUserInformation = information
    )
}
