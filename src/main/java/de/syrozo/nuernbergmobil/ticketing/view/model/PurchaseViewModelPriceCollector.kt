/*
 * Copies each price state, whose data is an Int, into the view model's price holder unchanged.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelPriceCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<State<Int>> {
    override suspend fun emit(state: State<Int>) {
        viewModel.price.value = state
    }
}
