/*
 * Room data access for RouteEntity rows, which hold both route history and favorites: a row is a
 * favorite when favoriteName is not null, and lastUsed records its last use. The Flow queries emit
 * again whenever the table changes.
 */
package de.torvero.common.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Upsert
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.serializer.FavoriteNameConverter
import kotlinx.coroutines.flow.Flow

@Dao
interface RouteEntityDao {
    /**
     * Favorites with lastUsed of zero or more are also returned, and the rows come back in no set
     * order.
     */
    @Query("SELECT * FROM RouteEntity WHERE lastUsed  >= 0")
    fun getHistory(): Flow<List<RouteEntity>>

    @Query("SELECT * FROM RouteEntity WHERE favoriteName IS NOT NULL ORDER BY favoriteName ASC")
    fun getFavoritesFlow(): Flow<List<RouteEntity>>

    @Query("SELECT * FROM RouteEntity WHERE favoriteName IS NOT NULL")
    fun getFavorites(): List<RouteEntity>

    /**
     * With IGNORE, a row whose key already exists is left unchanged, so this call only adds new
     * favorites.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsertFavorites(favorites: List<RouteEntity>)

    @Query("DELETE FROM RouteEntity WHERE favoriteName IS NULL AND lastUsed >= 0")
    suspend fun cleanUp()

    @Query("DELETE FROM RouteEntity WHERE entityId IN (:idList)")
    fun deleteFavoritesByIds(idList: List<Int>)

    @Upsert
    suspend fun UpsertRoute(route: RouteEntity)

    /**
     * Keeps the five most recently used non-favorite routes, because LIMIT -1 OFFSET 5 selects
     * every row after the fifth; with eight such rows, the three oldest are deleted.
     */
    @Query("DELETE FROM RouteEntity WHERE entityId IN (SELECT entityId FROM RouteEntity WHERE favoriteName IS NULL ORDER BY lastUsed DESC LIMIT -1 OFFSET 5);")
    suspend fun deleteAllHistory()

    @Query("UPDATE RouteEntity SET lastUsed = :timestamp WHERE entityId = :id")
    suspend fun updateUsedById(id: Int?, timestamp: Long)

    /**
     * favoriteName is filled from the Boolean through FavoriteNameConverter, and lastUsed is set
     * in the same statement.
     */
    @Query("UPDATE RouteEntity SET lastUsed = :timestamp, favoriteName = :isFavorite WHERE entityId = :id")
    suspend fun updateFavoriteById(id: Int?, @TypeConverters(FavoriteNameConverter::class) isFavorite: Boolean, timestamp: Long)

}
