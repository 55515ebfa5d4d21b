package de.torvero.route.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.torvero.common.data.database.dao.RouteEntityDao
import de.torvero.common.data.database.dao.StationEntityDao
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.serializer.StationEntityConverter
import de.torvero.common.data.serializer.StationTypeConverter

/**
 * RoomModule opens one instance of this, and every DAO comes from it. Version 3 is the schema that
 * Migration1To2 and Migration2To3 lead to.
 */
@Database(entities = [RouteEntity::class, StationEntity::class], version = 3, exportSchema = false)
@TypeConverters(StationEntityConverter::class, StationTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

  abstract fun favoriteRouteDao(): RouteEntityDao

  abstract fun stationDtoDao(): StationEntityDao
}
