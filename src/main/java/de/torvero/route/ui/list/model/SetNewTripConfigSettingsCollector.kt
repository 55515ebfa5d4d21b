/*
 * For each settings value, looks up the first configured route with those settings applied.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.RouteSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

internal class SetNewTripConfigSettingsCollector(
    private val model: RoutesListViewModel
) : FlowCollector<RouteSettings> {
    override suspend fun emit(value: RouteSettings) {
        // take(1) stops after one route, and flowOn runs the config upstream on
        // Dispatchers.Default while the lookup stays in the caller's context.
        model.routeRepository.config()
            .take(1).flowOn(Dispatchers.Default)
            .collect(SetNewTripConfigRouteCollector(value, model))
    }
}
