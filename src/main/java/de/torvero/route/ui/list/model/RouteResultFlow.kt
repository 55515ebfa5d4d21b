/*
 * Emits Result.success of the constructor's route once per location from the source, using
 * RouteResultCollector; the location's value does not change the emitted route.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RouteResultFlow(
    private val source: Flow<SectionedRoute.Location>,
    private val route: SectionedRoute,
) : Flow<Result<SectionedRoute>> {
    override suspend fun collect(collector: FlowCollector<Result<SectionedRoute>>) {
        source.collect(
            RouteResultCollector(
                collector = collector,
                route = route,
            )
        )
    }
}
