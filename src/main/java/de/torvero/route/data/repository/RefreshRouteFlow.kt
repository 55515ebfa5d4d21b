/*
 * Each collect call collects upstream again and passes every emitted route through a
 * RefreshRouteCollector bound to the original route, which turns it into a state.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshRouteFlow(private val upstream: Flow<Route>,
                         private val route: Route
) : Flow<State<Route>> {

    override suspend fun collect(collector: FlowCollector<State<Route>>) {
        upstream.collect(RefreshRouteCollector(collector, route))
    }
}
