/*
 * Passes a product-list state on to the wrapped collector only when it is idle. Every other state
 * is dropped without emitting anything.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product

import kotlinx.coroutines.flow.FlowCollector

class ProductFilterCollector(
    private val collector: FlowCollector<State<List<Product>>>
) : FlowCollector<State<List<Product>>> {

    override suspend fun emit(value: State<List<Product>>) {
        if (value.isIdle) {
            collector.emit(value)
        }
    }
}
