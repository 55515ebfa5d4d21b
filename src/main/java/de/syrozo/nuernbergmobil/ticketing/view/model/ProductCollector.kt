/*
 * Stores the product found at the fixed index pos of each emitted product list into the view
 * model's product value.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product

import kotlinx.coroutines.flow.FlowCollector

class ProductCollector(
    private val pos: Int,
    private val model: PurchaseViewModel
) : FlowCollector<State<List<Product>>> {

    override suspend fun emit(value: State<List<Product>>) {
        // If data is null, the product is left unchanged. If pos is outside the list's range, get
        // throws.
        value.data?.get(pos)?.let {
            model.product.value = it
        }
    }
}
