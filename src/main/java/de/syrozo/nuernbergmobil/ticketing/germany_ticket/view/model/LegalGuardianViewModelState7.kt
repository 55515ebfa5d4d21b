/*
 * Returns the given state copied with houseNumber set to value, even when null.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

class LegalGuardianViewModelState7 { suspend operator fun invoke(state: LegalGuardianUiState, value: String?): LegalGuardianUiState = state.copy(houseNumber= value) }
