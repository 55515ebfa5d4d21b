/*
 * Maps an upstream Route flow to PurchaseOption values through ShowTabMapCollector and the given
 * delegate.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Route
import de.torvero.common.route.delegate.RouteDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowTabMapFlow(
    private val upstream: Flow<Route>,
    private val delegate: RouteDelegate
) : Flow<PurchaseOption> {
    override suspend fun collect(collector: FlowCollector<PurchaseOption>) {
        // Each collect collects the upstream anew, so the delegate is prepared again for every
        // route.
        upstream.collect(ShowTabMapCollector(collector, delegate))
    }
}
