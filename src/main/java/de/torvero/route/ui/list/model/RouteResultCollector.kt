/*
 * For every Location value, emits a successful Result holding the constructor's route; the cast
 * makes any other value type throw ClassCastException.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class RouteResultCollector<T>(
    private val collector: FlowCollector<Result<SectionedRoute>>,
    private val route: SectionedRoute,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as SectionedRoute.Location
        collector.emit(Result.success(route))
    }
}
