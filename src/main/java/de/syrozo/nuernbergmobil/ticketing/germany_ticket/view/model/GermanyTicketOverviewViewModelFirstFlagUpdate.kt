/*
 * Suspending reducer that returns a copy of the given PriceParamState with checkSimilarOrder set
 * to the passed flag.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal class GermanyTicketOverviewViewModelFirstFlagUpdate : suspend (PriceParamState, Boolean) -> PriceParamState {
    override suspend fun invoke(
        state: PriceParamState,
        flag: Boolean
    ): PriceParamState = state.copy(
        checkSimilarOrder = flag
    )
}
