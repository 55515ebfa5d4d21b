package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Positional copy argument: reordering the state's constructor changes which field this sets.
 */
internal class StateFlagUpdate {
    // Replaces only the first property of the state.
    fun invoke(state: LegalGuardianUiState, value: Boolean): LegalGuardianUiState = state.copy(value)
}
