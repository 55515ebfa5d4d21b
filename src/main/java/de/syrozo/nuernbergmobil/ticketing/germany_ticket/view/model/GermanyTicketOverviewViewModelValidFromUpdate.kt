/*
 * Suspending reducer that returns a copy of the given PriceParamState whose validFrom is set to
 * the supplied LocalDateTime.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import java.time.LocalDateTime

internal class GermanyTicketOverviewViewModelValidFromUpdate :
    suspend (PriceParamState, LocalDateTime) -> PriceParamState {
    override suspend fun invoke(
        state: PriceParamState,
        time: LocalDateTime
    ): PriceParamState = state.copy(
        validFrom = time
    )
}
