/*
 * Refreshes a route through the API and streams progress as State values: Loading with the
 * passed-in route first, then an idle state holding the refreshed route, or an error state if the
 * API call, mapping or bookmark save throws.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.common.route.usecase.SaveBookmark
import de.torvero.route.data.util.prepareDuration
import de.torvero.route.data.webservice.RoutesApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class RefreshRouteRepositoryImpl @Inject constructor(
    private val api: RoutesApi,
    private val saveBookmark: SaveBookmark,
) : RefreshRouteRepository {

    override fun refreshRoute(route: Route): Flow<State<Route>> = flow { emit(api.refreshRoute(route)) }
        .map { it.copyAll { isBookmarked = route.isBookmarked } }
        .flatMapConcat {
            flow {
                // The refreshed copy takes its bookmark flag and products from the passed-in
                // route, and a bookmarked route is saved again only after its duration is
                // prepared.
                val routeWithPrep = it.prepareDuration()
                routeWithPrep.products = route.products
                if (route.isBookmarked) saveBookmark(routeWithPrep)
                emit(State.idle(routeWithPrep))
            }
        }
        .catch { emit(State.error(it)) }
        .onStart { emit(State.Loading(route)) }
}
