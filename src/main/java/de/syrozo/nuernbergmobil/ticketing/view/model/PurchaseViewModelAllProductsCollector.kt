/*
 * Each product-list state emitted by the upstream flow replaces the current value of the view
 * model's allProducts holder, so the holder always shows the latest state.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseViewModelAllProductsCollector(private val viewModel: PurchaseViewModel)
    : FlowCollector<State<List<Product>>> {
    override suspend fun emit(value: State<List<Product>>) {
        viewModel.allProducts.value = value
    }
}
