/*
 * Maps the remote favorites delegate for StationEntity onto StationDelegate. The interface's
 * addFavoriteRoute calls addFavoriteStation with the entity unwrapped, and deleteFavoriteRoute
 * calls deleteFavoriteStation with the same id.
 */
package de.torvero.common.favorites.delegate

import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.favorites.FavoritesRemoteOperationsDelegate
import de.torvero.common.station.delegate.StationDelegate
import javax.inject.Inject

class StationFavoritesRemoteOperationsDelegateImpl @Inject constructor(
    private val routeDelegate: StationDelegate
) : FavoritesRemoteOperationsDelegate<StationEntity> {

    override suspend fun addFavoriteRoute(request: StationEntity) =
        routeDelegate.addFavoriteStation(
            request
        )

    override suspend fun deleteFavoriteRoute(id: Long) =
        routeDelegate.deleteFavoriteStation(id)
}
