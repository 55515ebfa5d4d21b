/*
 * Exposes RouteEntityDao through the generic favorites database delegate for RouteEntity, passing
 * every call and its arguments unchanged to the DAO.
 */
package de.torvero.common.favorites.delegate

import de.torvero.common.data.database.dao.RouteEntityDao
import de.torvero.common.data.database.entities.RouteEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class RouteFavoritesDbOperationsDelegateImpl @Inject constructor(
    private val dao: RouteEntityDao
) : FavoritesDbOperationsDelegate<RouteEntity> {

    override suspend fun getFavorites() = dao.getFavorites()

    /**
     * Collects only the first value of the DAO's history flow, so callers get a single snapshot of
     * the history instead of a live stream.
     */
    override suspend fun getHistory() = dao.getHistory().first()

    override suspend fun upsertFavorites(favorites: List<RouteEntity>) {
        dao.upsertFavorites(favorites)
    }

    override suspend fun updateFavoriteById(
        id: Int?,
        isFavorite: Boolean,
        timestamp: Long,
    ) {
        dao.updateFavoriteById(id, isFavorite, timestamp)
    }

    override suspend fun deleteFavoritesByIds(idList: List<Int>) {
        dao.deleteFavoritesByIds(idList)
    }
}
