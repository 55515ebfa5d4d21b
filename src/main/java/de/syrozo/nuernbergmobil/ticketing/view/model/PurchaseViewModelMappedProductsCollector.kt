/*
 * Stores each product-list state from the upstream flow in the view model's mappedProducts holder,
 * replacing the old value; a state carrying a null list is stored as it is.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseViewModelMappedProductsCollector(private val viewModel: PurchaseViewModel)
    : FlowCollector<State<List<Product>?>> {
    override suspend fun emit(value: State<List<Product>?>) {
        viewModel.mappedProducts.value = value
    }
}
