/*
 * Exposes StationEntityDao through the generic favorites database delegate for StationEntity,
 * passing every call and its arguments unchanged to the DAO.
 */
package de.torvero.common.favorites.delegate

import de.torvero.common.data.database.dao.StationEntityDao
import de.torvero.common.data.database.entities.StationEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class StationFavoritesDbOperationsDelegateImpl @Inject constructor(
    private val dao: StationEntityDao
) : FavoritesDbOperationsDelegate<StationEntity> {

    override suspend fun getFavorites() = dao.getFavorites()

    /**
     * Collects only the first value of the DAO's history flow, so callers get a single snapshot of
     * the station history instead of a live stream.
     */
    override suspend fun getHistory() = dao.getHistory().first()

    override suspend fun upsertFavorites(favorites: List<StationEntity>) {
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
