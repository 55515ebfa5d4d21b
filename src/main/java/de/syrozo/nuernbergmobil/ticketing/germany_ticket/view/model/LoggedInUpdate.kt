package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Returns a state copy with isLoggedIn set to value, null allowed.
 */
internal class LoggedInUpdate {
    fun invoke(state: LegalGuardianUiState, value: Boolean?): LegalGuardianUiState =
        state.copy(isLoggedIn = value)
}
