package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Returns a copy of the UI state with lastName replaced by value.
 */
internal class LastNameUpdate {
    fun invoke(state: LegalGuardianUiState, value: String): LegalGuardianUiState = state.copy(lastName = value)
}
