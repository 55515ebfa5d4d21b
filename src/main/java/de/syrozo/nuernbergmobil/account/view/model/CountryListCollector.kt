/*
 * Publishes every country-list state it receives into the view model's _countries holder,
 * replacing the previous value, whether that state is loading, idle or carries data.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CountryListCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<State<List<Country>>> {
    override suspend fun emit(value: State<List<Country>>) {
        viewModel._countries.value = value
    }
}
