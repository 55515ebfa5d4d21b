package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.Location
import de.torvero.common.data.util.isFavorite

/**
 * A class that represents a lambda for checking if a route is a favorite.
 */
internal class CurrentRouteIsFavoriteLambda :
    suspend (Location?, Location?, List<SectionedRoute>) -> Boolean {

    /**
     * Checks if a route is a favorite, based on its origin and destination, and a list of favorite routes.
     *
     * @param origin The origin location of the route.
     * @param destination The destination location of the route.
     * @param boxCachedList The list of favorite routes.
     * @return True if the route is a favorite, false otherwise.
     */
    override suspend fun invoke(
        origin: Location?,
        destination: Location?,
        boxCachedList: List<SectionedRoute>
    ): Boolean =
        boxCachedList.isFavorite(
            SectionedRoute(origin = origin, destination = destination)
        )
}
