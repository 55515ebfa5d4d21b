package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

class AddCurrentRouteMapCollector(private val downstream: FlowCollector<SectionedRoute>) :
    FlowCollector<SectionedRoute> {
    override suspend fun emit(route: SectionedRoute) {
        // The history entry keeps only the origin and destination of the route.
        val routeForHistory = SectionedRoute(
            origin = route.origin,
            destination = route.destination
        )
        // One trimmed copy is emitted per upstream route; the incoming object itself is never
        // passed on.
        downstream.emit(routeForHistory)
    }
}
