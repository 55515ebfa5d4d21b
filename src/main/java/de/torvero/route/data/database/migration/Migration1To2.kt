/*
 * Room migration from schema 1 to 2 that removes duplicate favorite stations and rewrites the
 * station history file without duplicates.
 */
package de.torvero.route.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Migration1To2 @Inject constructor(
    private val provider: LocalStationHistoryProvider
) : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Keeps, for each stationName and locality pair, only the row with the smallest entityId.
        db.execSQL(
            "DELETE FROM FavoriteStation WHERE entityId NOT IN (SELECT MIN(entityId) FROM FavoriteStation GROUP BY stationName, locality);"
        )

        // The history rewrite runs on a new coroutine, so migrate can return before the file
        // changes.
        CoroutineScope(Dispatchers.Default).launch {
            val history = provider.deserialization()
            val cleaned = history.distinctBy {
                it.name to it.locality
            }
            provider.serialization(cleaned)
        }
    }
}
