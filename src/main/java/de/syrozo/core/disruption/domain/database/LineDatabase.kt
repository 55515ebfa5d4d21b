/*
 * Room database containing only the LineEntity table at schema version 1, with access going
 * through lineEntityDao.
 */
package de.syrozo.core.disruption.domain.database

import androidx.room.Database
import androidx.room.RoomDatabase

import de.torvero.common.data.database.entities.LineEntity

@Database(
    entities = [
        LineEntity::class
    ],
    version = 1
)
internal abstract class LineDatabase : RoomDatabase() {

    abstract fun lineEntityDao(): LineEntityDao
}
