/*
 * Declares refreshing a route as a flow of State values that carry Route results.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.Flow

interface RefreshRouteRepository {
    fun refreshRoute(route: Route): Flow<State<Route>>
}
