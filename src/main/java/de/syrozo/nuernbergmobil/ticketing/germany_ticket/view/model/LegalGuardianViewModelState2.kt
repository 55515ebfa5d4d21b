package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/** Applies the latest value of one input flow to the combined legal guardian state. */
class LegalGuardianViewModelState2 {
    /**
     * Only priceInCents changes; a null value clears any earlier price.
     */
    suspend operator fun invoke(state: LegalGuardianUiState, value: Int?): LegalGuardianUiState =
        state.copy(priceInCents = value)
}
