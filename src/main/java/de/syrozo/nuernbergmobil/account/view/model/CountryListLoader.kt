/*
 * Copies each state of the repository's country list flow into the view model's countryList.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.syrozo.core.account.data.repository.UserRepository

internal class CountryListLoader(
    private val userRepository: UserRepository,
    private val viewModel: PersonalDataViewModel
) {
    /**
     * Suspends until that flow completes.
     */
    suspend fun load() {
        userRepository
            .getCountryList()
            .collect { state ->
                viewModel.countryList.value = state
            }
    }
}
