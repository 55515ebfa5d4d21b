/*
 * Returns the given state copied with ownerName set to value, even when null.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

class LegalGuardianViewModelState5 { suspend operator fun invoke(state: LegalGuardianUiState, value: String?): LegalGuardianUiState = state.copy(ownerName= value) }
