package de.torvero.route.data.repository

import de.torvero.common.data.entity.RouteSettings
import de.torvero.common.data.entity.SectionedRoute

/**
 * Combines a route with the current settings into a copy of the route.
 */
internal class ConfigFlowCombiner :
    suspend (SectionedRoute, RouteSettings) -> SectionedRoute {

    override suspend fun invoke(route: SectionedRoute, settings: RouteSettings): SectionedRoute {
        // Returns a copy with only the settings replaced; the incoming route stays unchanged.
        return route.copy(userSettings = settings)
    }
}
