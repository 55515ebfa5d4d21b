/*
 * Returns the given state copied with validFrom set to value, even when null.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

class LegalGuardianViewModelState4 { suspend operator fun invoke(state: LegalGuardianUiState, value: String?): LegalGuardianUiState = state.copy(validFrom= value) }
