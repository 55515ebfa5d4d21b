/*
 * Returns a copy of the overview state with only hasAgreedToTermsOfUse set to the given flag.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal class OverviewStateWithFlag {
    suspend operator fun invoke(state: OverviewUiState, flag: Boolean): OverviewUiState {
        return state.copy(
            hasAgreedToTermsOfUse = flag
        )
    }
}
