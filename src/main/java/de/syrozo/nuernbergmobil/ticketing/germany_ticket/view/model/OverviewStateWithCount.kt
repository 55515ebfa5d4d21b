/*
 * Returns a copy of the overview state with only activeTicketCount replaced; a null count is
 * stored as null.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal class OverviewStateWithCount {
    suspend operator fun invoke(state: OverviewUiState, count: Int?): OverviewUiState {
        return state.copy(
            activeTicketCount = count
        )
    }
}
