/*
 * Collects a country-list flow and re-emits each received list, unchanged and in order, into the
 * view model's _countries flow.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.account.data.entity.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CountriesCollector(private val viewModel: LegalGuardianViewModel) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        // The view model's _countries must be visible within the module for this to compile.
        viewModel._countries.emit(value)
    }
}
