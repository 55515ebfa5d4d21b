package de.torvero.route.data.database

import androidx.room.RoomDatabase
import de.torvero.common.data.database.dao.RouteEntityDao
import de.torvero.common.data.database.dao.StationEntityDao

/**
 * RoomModule opens one instance of this, and every DAO comes from it.
 */
abstract class AppDatabase : RoomDatabase() {

  abstract fun favoriteRouteDao(): RouteEntityDao

  abstract fun stationDtoDao(): StationEntityDao
}
