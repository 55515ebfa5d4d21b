/*
 * Adapts a route collector to a state collector: each refreshed route keeps the earlier route's
 * warnings and products, gets its duration recomputed, and goes downstream as an idle state.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.route.data.util.prepareDuration
import kotlinx.coroutines.flow.FlowCollector

class RefreshRouteCollector(private val collector: FlowCollector<State<Route>>,
                            private val route: Route
) : FlowCollector<Route> {

    override suspend fun emit(value: Route) {
        val updatedRoute = value.copyAll { warnings = route.warnings }
            .let { it.prepareDuration() }
            .apply { products = route.products }
        collector.emit(State.idle(updatedRoute))
    }
}
