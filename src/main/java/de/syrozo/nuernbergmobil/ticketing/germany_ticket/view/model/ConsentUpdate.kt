/*
 * Returns a state copy whose terms-acceptance flag is the given value, null included.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal class ConsentUpdate {
    fun invoke(state: LegalGuardianUiState, value: Boolean?): LegalGuardianUiState =
        state.copy(hasAcceptedTerms = value)
}
