/*
 * Suspending reducer that returns a copy of the given PriceParamState with checkOpenOrder set to
 * the passed flag.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal class GermanyTicketOverviewViewModelSecondFlagUpdate : suspend (PriceParamState, Boolean) -> PriceParamState {
    override suspend fun invoke(
        state: PriceParamState,
        flag: Boolean
    ): PriceParamState = state.copy(
        checkOpenOrder = flag
    )
}
