/*
 * Wraps a product-list state flow so that collecting it runs the source through
 * ProductFilterCollector, yielding only idle states. Each collect re-collects the source.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFilterFlow(
    private val flow: Flow<State<List<Product>>>
) : Flow<State<List<Product>>> {

    override suspend fun collect(collector: FlowCollector<State<List<Product>>>) {
        flow.collect(ProductFilterCollector(collector))
    }
}
