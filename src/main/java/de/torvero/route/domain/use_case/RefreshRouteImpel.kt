/*
 * Passes the route to the refresh repository and returns its flow of State-wrapped routes.
 * Loading, success and error states all come from that repository.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.route.data.repository.RefreshRouteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RefreshRouteImpel @Inject constructor(
    private val repository: RefreshRouteRepository,
) : RefreshRoute {

    override operator fun invoke(
        route: Route,
    ): Flow<State<Route>> = repository.refreshRoute(route)

}
