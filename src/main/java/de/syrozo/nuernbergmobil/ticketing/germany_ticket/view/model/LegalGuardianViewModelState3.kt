/*
 * Returns the given state copied with legalGuardianName set to value, even when null.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

class LegalGuardianViewModelState3 { suspend operator fun invoke(state: LegalGuardianUiState, value: String?): LegalGuardianUiState = state.copy(legalGuardianName= value) }
