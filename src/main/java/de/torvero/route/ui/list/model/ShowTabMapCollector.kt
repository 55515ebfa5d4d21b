/*
 * Turns each Route into a PurchaseOption for its selected product, dated on the departure day,
 * after preparing the delegate with all of the route's products.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.toQuantities
import de.torvero.common.route.delegate.RouteDelegate
import kotlinx.coroutines.flow.FlowCollector

class ShowTabMapCollector(
    private val collector: FlowCollector<PurchaseOption>,
    private val delegate: RouteDelegate
) : FlowCollector<Route> {
    override suspend fun emit(value: Route) {
        val products = value.products.map { it.product }
        // The delegate is prepared with all products before the selected one is offered for purchase
        delegate.prepareState(products)
        // selectedProductIndex must lie within products, because an out-of-range index throws and
        // nothing is emitted.
        val product = products[value.selectedProductIndex]
        val option = PurchaseOption(
            product = product,
            date = value.departureDate.toLocalDate(),
            quantities = product.toQuantities(),
        )
        // Each route yields exactly one option.
        collector.emit(option)
    }
}
