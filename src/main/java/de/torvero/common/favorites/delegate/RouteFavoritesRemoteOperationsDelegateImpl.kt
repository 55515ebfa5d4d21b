/*
 * Exposes RouteDelegate through the generic remote favorites delegate for RouteEntity. Adding
 * wraps the entity in an AddFavoriteRouteRequest before passing it on, and deleting forwards the
 * id unchanged. Both methods return whatever the route delegate returns.
 */
package de.torvero.common.favorites.delegate

import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.favorite.AddFavoriteRouteRequest
import de.torvero.common.favorites.FavoritesRemoteOperationsDelegate
import de.torvero.common.route.delegate.RouteDelegate
import javax.inject.Inject

class RouteFavoritesRemoteOperationsDelegateImpl @Inject constructor(
    private val routeDelegate: RouteDelegate
) : FavoritesRemoteOperationsDelegate<RouteEntity> {

    override suspend fun addFavoriteRoute(request: RouteEntity) =
        routeDelegate.addFavoriteRoute(
            AddFavoriteRouteRequest(request)
        )

    override suspend fun deleteFavoriteRoute(id: Long) =
        routeDelegate.deleteFavoriteRoute(id)
}
