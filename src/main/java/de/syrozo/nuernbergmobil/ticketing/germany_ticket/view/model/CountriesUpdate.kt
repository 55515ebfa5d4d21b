package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.account.data.entity.Country

/**
 * Returns a copy of the UI state holding the given country list in countries.
 */
internal class CountriesUpdate {
    fun invoke(state: LegalGuardianUiState, value: List<Country>): LegalGuardianUiState = state.copy(countries = value)
}
