/*
 * Maps each State<Int> from the price calculation onto two view model flows: a loading flag and
 * the price in cents.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GermanyTicketOverviewViewModelPriceStateCollector(
    private val viewModel: GermanyTicketOverviewViewModel
) : FlowCollector<State<Int>> {
    override suspend fun emit(value: State<Int>) {
        viewModel._isPriceCalculationLoading.update { value is State.Loading }

        // Only when isIdle() holds is data emitted as the price; other states change just the
        // loading flag.
        if (value.isIdle()) {
            viewModel._priceInCents.emit(value.data)
        }
    }
}
