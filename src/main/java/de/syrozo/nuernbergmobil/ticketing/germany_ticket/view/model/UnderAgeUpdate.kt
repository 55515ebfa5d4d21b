package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Returns a copy of the UI state with isUnderAge replaced by value.
 */
internal class UnderAgeUpdate {
    fun invoke(state: LegalGuardianUiState, value: Boolean): LegalGuardianUiState =
        state.copy(isUnderAge = value)
}
