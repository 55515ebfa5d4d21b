/*
 * Returns the given state copied with street set to value, even when null.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

class LegalGuardianViewModelState6 { suspend operator fun invoke(state: LegalGuardianUiState, value: String?): LegalGuardianUiState = state.copy(street= value) }
