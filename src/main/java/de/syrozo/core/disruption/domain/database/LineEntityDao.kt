/*
 * Room DAO for favourite lines stored in the linesdb table. It offers one-shot and observable
 * reads, upserts keyed on the primary key, and single or bulk deletes.
 */
package de.syrozo.core.disruption.domain.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import de.torvero.common.data.database.entities.LineEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface LineEntityDao {

    @Query("SELECT * FROM linesdb")
    suspend fun getFavorites(): List<LineEntity>

    /**
     * The flow emits again whenever the table changes, including after replaceAllFavoriteLines.
     */
    @Query("SELECT * FROM linesdb")
    fun getFavoritesFlow(): Flow<List<LineEntity>>

    /**
     * A null id yields the SQL condition stableId = NULL, which matches no row, so nothing is
     * deleted.
     */
    @Transaction
    @Query("DELETE FROM linesdb WHERE stableId = :id")
    suspend fun deleteFavoriteById(id: Int?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFavorite(line: LineEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFavorites(lines: List<LineEntity>)

    @Query("DELETE FROM linesDb")
    suspend fun deleteAllFavorites()

    /**
     * Runs the delete and insert in one transaction, so readers never see the table empty partway
     * through.
     */
    @Transaction
    suspend fun replaceAllFavoriteLines(lines: List<LineEntity>) {
        deleteAllFavorites()
        upsertFavorites(lines)
    }
}
