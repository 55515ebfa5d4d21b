/*
 * Room data access for StationEntity rows, which serve as recent history, as favorites (rows with
 * a non-null favoriteName) and as stations tagged by Station.Type, such as HOME and WORK. Stations
 * are upserted, then their use is stamped through setUsedById or updateFavoriteById. History reads
 * the five newest rows by lastUsed, and the cleanup queries trim non-favorites back to five. A
 * lastUsed of zero or below keeps a row out of getHistory.
 */
package de.torvero.common.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Upsert
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.Station
import de.torvero.common.data.serializer.FavoriteNameConverter
import kotlinx.coroutines.flow.Flow

@Dao
interface StationEntityDao  {
    /**
     * Only rows of the given type with a negative lastUsed are removed, and getHistory never shows
     * such rows.
     */
    @Query("DELETE FROM StationEntity WHERE lastUsed < 0 AND type = :type")
    suspend fun cleanUpWithType(type: Station.Type)

    // Keeps the five most recently used non-favorite stations
    @Query ("""
        DELETE FROM StationEntity
            WHERE entityId IN (
                SELECT entityId  FROM StationEntity
                    WHERE favoriteName is NULL
                    ORDER BY lastUsed DESC LIMIT -1 OFFSET 5
                )
		""")
    suspend fun cleanUp()

     @Upsert
    suspend fun upsertStation(station: StationEntity)


    /**
     * A null id matches no row, because entityId = NULL is never true in SQL.
     */
    @Query("UPDATE StationEntity SET lastUsed = :timestamp WHERE entityId = :id")
    suspend fun setUsedById(id: Int?, timestamp: Long)

    /**
     * LIMIT 1 returns at most the single most recently used station of that type, or an empty
     * list.
     */
    @Query("SELECT * FROM StationEntity WHERE type = :type ORDER BY lastUsed DESC LIMIT 1 ")
    suspend fun stationsWithType(type: Station.Type): List<StationEntity>

    /**
     * Favorites with a positive lastUsed also appear here, not only plain history rows.
     */
    @Query("SELECT * FROM StationEntity WHERE lastUsed  > 0 ORDER BY lastUsed DESC LIMIT 5")
    fun getHistory(): Flow<List<StationEntity>>


    /**
     * Emits a list with at most the newest HOME station, and an empty list when none is stored.
     */
    @Query("SELECT * FROM StationEntity WHERE type = \"HOME\" ORDER BY lastUsed DESC LIMIT 1")
    fun getHomeStation(): Flow<List<StationEntity>>


    @Query("SELECT * FROM StationEntity WHERE type = \"WORK\" ORDER BY lastUsed DESC LIMIT 1")
    fun getWorkStation(): Flow<List<StationEntity>>


    /**
     * Ordered by favoriteName and re-emitted on every change, while getFavorites reads the same
     * rows once and unsorted.
     */
    @Query("SELECT * FROM StationEntity WHERE favoriteName IS NOT NULL ORDER BY favoriteName ASC")
    fun getFavoritesFlow(): Flow<List<StationEntity>>

    @Query("SELECT * FROM StationEntity WHERE favoriteName IS NOT NULL")
    suspend fun getFavorites(): List<StationEntity>

    /**
     * IGNORE leaves a station whose key already exists untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsertFavorites(stations: List<StationEntity>)


    @Query("DELETE FROM StationEntity WHERE entityId IN (:idList)")
    suspend fun deleteFavoritesByIds(idList: List<Int>)


    /**
     * Runs the same statement as cleanUp: with seven non-favorite stations, the two least recently
     * used are deleted, and favorites are never touched.
     */
    @Query("DELETE FROM StationEntity WHERE entityId IN (SELECT entityId FROM StationEntity WHERE favoriteName IS NULL ORDER BY lastUsed DESC LIMIT -1 OFFSET 5);")
    suspend fun deleteAllHistory()

    /**
     * favoriteName comes from the Boolean through FavoriteNameConverter, and lastUsed is stamped
     * in the same update.
     */
    @Query("UPDATE StationEntity SET lastUsed = :timestamp, favoriteName = :isFavorite WHERE entityId = :id")
    suspend fun updateFavoriteById(id: Int?, @TypeConverters(FavoriteNameConverter::class) isFavorite: Boolean, timestamp: Long)

}
