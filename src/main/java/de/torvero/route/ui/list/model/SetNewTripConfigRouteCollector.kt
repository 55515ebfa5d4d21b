/*
 * Puts the given RouteSettings on each emitted route as its userSettings, then hands the result to
 * the repository's lookUp.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.RouteSettings
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class SetNewTripConfigRouteCollector(
    private val routeSettings: RouteSettings,
    private val model: RoutesListViewModel
) : FlowCollector<SectionedRoute> {
    override suspend fun emit(value: SectionedRoute) {
        val route = value.copy(userSettings = routeSettings)
        // emit does not return until lookUp does, so the upstream waits for each lookup.
        model.routeRepository.lookUp(route)
    }
}
