/*
 * Upgrades the route database from version 2 to 3. The station and route tables are renamed and
 * given favourite and last-used columns. They are filled from the old JSON files in the app's
 * files directory, then rebuilt as the StationEntity and RouteEntity tables. Each row read from
 * the old tables is marked as a favourite, and each history entry either marks a matching row as
 * used or is inserted as a new used row. migrate runs the steps in a fixed order, because each one
 * needs the table names and columns the one before leaves behind, and the old files are deleted
 * after reading.
 */
package de.torvero.route.data.database.migration

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.database.entities.LineEntity
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.Station
import de.torvero.common.data.serializer.StationEntityConverter
import de.torvero.common.data.util.getServerCurrentStation
import de.torvero.common.data.util.toStationEntity
import de.torvero.common.disruption.delegate.DisruptionDelegate
import java.io.File
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Room runs migrate on a database at version 2. The context locates the old files and provider
 * supplies the station history. disruptionDelegate may be empty, in which case no lines are
 * copied.
 */
class Migration2To3 @Inject constructor(
    @ApplicationContext private val context: Context,
    private val provider: LocalStationHistoryProvider,
    private val disruptionDelegate: Optional<DisruptionDelegate>,
) : Migration(2, 3) {

    /** For Migration only */
    @OptIn(ExperimentalSerializationApi::class)
    private val json =
        Json {
            encodeDefaults = true
            allowStructuredMapKeys = true
            // Lets TypeResult and TripConfig decode stored JSON that carries more fields than they
            // declare.
            ignoreUnknownKeys = true
        }

    /** For Migration only */
    @Deprecated("Only for migration")
    private val listSerializer = ListSerializer(TripConfig.serializer())

    /**
     * Order matters. Each table is renamed before columns are added to it, and the added
     * isFavorite and modifiedLastUsedAt columns must exist before renameToEntityTables copies
     * them. Only the line copy is guarded, so a decoding error in cleanUpStationTable propagates
     * out of migrate.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        cleanUpStationTable(db)
        migrationStations(db)

        cleanUpRouteTable(db)
        migrateRoutes(db)

        renameToEntityTables(db)

        // The lines are copied before migrate returns, inside the migration Room performs. A
        // failed copy is logged and leaves the rest of the migration in place.
        runBlocking {
            try {
                migrationLines(db)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Version 3's tables are named after their entities, and the DAOs read the last-used time as
     * lastUsed and a favourite as a favoriteName that is not NULL. The isFavorite columns added
     * above are NOT NULL with 0 for no favourite, so each table is made anew in version 3's shape
     * and its rows copied, 0 becoming NULL.
     */
    private fun renameToEntityTables(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `StationEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT, `stationId` TEXT NOT NULL, `stationName` TEXT, `globalId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `locality` TEXT, `vagZone` TEXT, `type` TEXT, `dwellTime` INTEGER, `isCurrentLocation` INTEGER NOT NULL, `favoriteId` INTEGER, `modifiedFavoriteAt` INTEGER NOT NULL, `isUsed` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `favoriteName` INTEGER)")
        // Copying entityId keeps each row's id across the rebuild.
        database.execSQL("INSERT INTO StationEntity (entityId, stationId, stationName, globalId, latitude, longitude, locality, vagZone, type, dwellTime, isCurrentLocation, favoriteId, modifiedFavoriteAt, isUsed, lastUsed, favoriteName) SELECT entityId, stationId, stationName, globalId, latitude, longitude, locality, vagZone, type, dwellTime, isCurrentLocation, favoriteId, modifiedFavoriteAt, isUsed, modifiedLastUsedAt, NULLIF(isFavorite, 0) FROM Station")
        database.execSQL("DROP TABLE Station")
        database.execSQL("CREATE TABLE `RouteEntity` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT, `startStation` TEXT, `endStation` TEXT, `via` TEXT, `favoriteId` INTEGER, `modifiedFavoriteAt` INTEGER NOT NULL, `isUsed` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `favoriteName` INTEGER)")
        database.execSQL("INSERT INTO RouteEntity (entityId, startStation, endStation, via, favoriteId, modifiedFavoriteAt, isUsed, lastUsed, favoriteName) SELECT entityId, startStation, endStation, via, favoriteId, modifiedFavoriteAt, isUsed, modifiedLastUsedAt, NULLIF(isFavorite, 0) FROM Route")
        database.execSQL("DROP TABLE Route")
    }

    private suspend fun migrationLines(database: SupportSQLiteDatabase) {
        // A closed database has no lines to copy.
        if (!database.isOpen) {
            return
        }
        // FavoriteLine is read in its version 2 form; this migration neither renames nor drops it.
        val cursor = database.query("SELECT * FROM FavoriteLine")

        val entityId = cursor.getColumnIndex("entityId")
        val favoriteId = cursor.getColumnIndex("favoriteId")
        val lineId = cursor.getColumnIndex("lineId")
        val lineName = cursor.getColumnIndex("lineName")

        while (cursor.moveToNext()) {
            val entityIdValue: Int? = if (cursor.isNull(entityId)) null else cursor.getInt(entityId)
            val favoriteIdValue: Long? = if (cursor.isNull(favoriteId)) null else cursor.getLong(favoriteId)
            val lineIdValue: String? = if (cursor.isNull(lineId)) null else cursor.getString(lineId)
            val lineNameValue: String? = if (cursor.isNull(lineName)) null else cursor.getString(lineName)

            // With no delegate present the loop still walks every row but copies nothing. A NULL
            // lineId becomes an empty string.
            disruptionDelegate.getOrNull()?.upsertLine(
                LineEntity(
                    entityId = entityIdValue,
                    favoriteId = favoriteIdValue,
                    lineId = lineIdValue.orEmpty(),
                    lineName = lineNameValue,
                )
            )
        }
        cursor.close()
    }

    /**
     * type holds a JSON object whose type field is a qualified enum name. Example:
     * {"type":"de.syrozo.core.station.domain.entity.Station.Type.NAME"} becomes "name".
     */
    private fun cleanUpStationTable(database: SupportSQLiteDatabase) {
        // Rename tabel name
        database.execSQL("ALTER TABLE FavoriteStation RENAME TO Station")

        // Clean up type column format
        val cursor = database.query("SELECT entityId, type FROM Station")
        val entityIdIndex = cursor.getColumnIndex("entityId")
        val typeIndex = cursor.getColumnIndex("type")

        while (cursor.moveToNext()) {
            val entityId: Int? = if (cursor.isNull(entityIdIndex)) null else cursor.getInt(entityIdIndex)
            val type: String? = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
            // A NULL type stays NULL: transformed is null, so parameter 1 is left unbound, which
            // SQLite treats as NULL.
            val transformed =
                type?.let {
                    // Text that is not a JSON object with a string type field throws here, and
                    // nothing inside this method catches it.
                    val typeResult = json.decodeFromString<TypeResult>(it)
                    typeResult.type
                        .replace(
                            "de.syrozo.core.station.domain.entity.Station.Type.",
                            "",
                        ).lowercase()
                }

            val statement = database.compileStatement("UPDATE Station SET type = ? WHERE entityId = ?")
            if (transformed != null) {
                statement.bindString(1, transformed)
            }

            // A NULL entityId leaves parameter 2 unbound, and entityId = NULL matches no row.
            if (entityId != null) {
                statement.bindLong(2, entityId.toLong())
            }

            statement.execute()
        }
        cursor.close()
    }

    /**
     * Adds the favourite and usage columns and marks each existing row as a favourite stamped with
     * the current time. It then applies the station history from provider. Each entry is matched
     * against the rows read here by entityId, then by non-null globalId, then by stationId. A
     * matched row is marked used, and an unmatched entry is inserted as a used, non-favourite
     * station.
     */
    private fun migrationStations(database: SupportSQLiteDatabase) {
        // All five columns are NOT NULL, so existing rows hold the default 0 until updated below.
        database.execSQL("ALTER TABLE Station ADD COLUMN isFavorite INTEGER NOT NULL DEFAULT '0'")

        database.execSQL("ALTER TABLE Station ADD COLUMN isUsed INTEGER NOT NULL DEFAULT '0'")

        database.execSQL("ALTER TABLE Station ADD COLUMN isCurrentLocation INTEGER NOT NULL DEFAULT '0'")

        database.execSQL("ALTER TABLE Station ADD COLUMN modifiedFavoriteAt INTEGER NOT NULL DEFAULT '0'")

        database.execSQL("ALTER TABLE Station ADD COLUMN modifiedLastUsedAt INTEGER NOT NULL DEFAULT '0'")

        val cursor = database.query("SELECT * FROM Station")

        val entityIdIndex = cursor.getColumnIndex("entityId")
        val globalIdIndex = cursor.getColumnIndex("globalId")
        val stationIdIndex = cursor.getColumnIndex("stationId")
        // A row's three values sit at the same index in each list, so history entries can be
        // matched below without querying again.
        val entityIds = mutableListOf<Int?>()
        val globalIds = mutableListOf<String?>()
        val stationIds = mutableListOf<String?>()

        while (cursor.moveToNext()) {
            val entityId: Int? = if (cursor.isNull(entityIdIndex)) null else cursor.getInt(entityIdIndex)
            val globalId: String? = if (cursor.isNull(globalIdIndex)) null else cursor.getString(globalIdIndex)
            val stationId: String? = if (cursor.isNull(stationIdIndex)) null else cursor.getString(stationIdIndex)
            entityIds.add(entityId)
            globalIds.add(globalId)
            stationIds.add(stationId)

            val statement = database.compileStatement("UPDATE Station SET isFavorite = '1', modifiedFavoriteAt = ? WHERE entityId = ?")
            statement.bindLong(1, System.currentTimeMillis())
            if (entityId != null) {
                statement.bindLong(2, entityId.toLong())
            }
            statement.execute()
        }
        cursor.close()

        // The lists are not updated as stations are inserted, so each history entry is matched
        // only against the rows that existed before this step.
        val favorites = provider.deserialization().map { it.toStationEntity() }

        favorites.forEach { station ->
            when {
                station.entityId in entityIds -> {
                    updateStationByColumn(database, "entityId", station)
                }

                // A history entry without a globalId skips this branch and falls through to the
                // stationId match.
                station.globalId != null && station.globalId in globalIds -> {
                    updateStationByColumn(database, "globalId", station)
                }

                station.stationId in stationIds -> {
                    updateStationByColumn(database, "stationId", station)
                }

                else -> {
                    insertStationEntity(database, station)
                }
            }
        }

        // delete old files
        File(context.filesDir, "history").delete()
        // File.delete returns false rather than throwing when the file is missing, so absent files
        // are passed over.
        File(context.filesDir, "favorite").delete()
    }

    /**
     * Marks the rows whose column equals the station's value as used, stamped with the current
     * time. column is placed into the SQL text, so it must be entityId, globalId or stationId; any
     * other name binds the entityId. A null value leaves parameter 2 unbound, and a comparison
     * with NULL matches no row.
     */
    private fun updateStationByColumn(
        database: SupportSQLiteDatabase,
        column: String,
        station: StationEntity,
    ) {
        val statement = database.compileStatement("UPDATE Station SET isUsed = '1', modifiedLastUsedAt = ? WHERE $column = ?")
        statement.bindLong(1, System.currentTimeMillis())
        // Bind the station's value of the matched column
        when (column) {
            "globalId" -> station.globalId?.let { statement.bindString(2, it) }
            "stationId" -> statement.bindString(2, station.stationId)
            else -> station.entityId?.let { statement.bindLong(2, it.toLong()) }
        }
        statement.execute()
    }

    /**
     * Adds a history station that matched no row, with isFavorite 0, isUsed 1 and
     * modifiedLastUsedAt set to now. Null fields leave their parameters unbound, so they are
     * stored as NULL. Unlisted columns such as isCurrentLocation and modifiedFavoriteAt take their
     * default 0. OR REPLACE overwrites a row with a conflicting key instead of failing.
     */
    private fun insertStationEntity(
        database: SupportSQLiteDatabase,
        station: StationEntity,
    ) {
        val statement =
            database.compileStatement(
                "INSERT OR REPLACE INTO `Station` (`entityId`,`favoriteId`,`stationId`,`stationName`,`globalId`,`latitude`,`longitude`,`locality`,`vagZone`,`type`,`isFavorite`,`isUsed`,`modifiedLastUsedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
            )
        station.entityId?.let { statement.bindLong(1, it.toLong()) }
        station.favoriteId?.let { statement.bindLong(2, it) }
        statement.bindString(3, station.stationId)
        station.stationName?.let { statement.bindString(4, it) }
        station.globalId?.let { statement.bindString(5, it) }
        statement.bindDouble(6, station.latitude)
        statement.bindDouble(7, station.longitude)
        station.locality?.let { statement.bindString(8, it) }
        station.vagZone?.let { statement.bindString(9, it) }
        station.type?.value?.let { statement.bindString(10, it) }
        statement.bindLong(11, 0)
        statement.bindLong(12, 1)
        statement.bindLong(13, System.currentTimeMillis())
        statement.execute()
    }

    /**
     * Inserts a history route that matched no existing route as used but not favourite, with the
     * timestamp the caller computed. A missing start or end station is replaced by
     * getServerCurrentStation() and stored in the string form StationEntityConverter produces. via
     * is not listed.
     */
    private fun insertRouteEntity(
        database: SupportSQLiteDatabase,
        route: RouteEntity,
        modifiedLastUsedAt: Long,
    ) {
        val stationEntityConverter = StationEntityConverter()
        val statement =
            database.compileStatement(
                "INSERT OR REPLACE INTO `Route` (`entityId`,`favoriteId`,`startStation`,`endStation`,`isFavorite`,`isUsed`,`modifiedLastUsedAt`) VALUES (?,?,?,?,?,?,?)",
            )
        route.entityId?.let { statement.bindLong(1, it.toLong()) }
        route.favoriteId?.let { statement.bindLong(2, it) }

        var startStationValue = route.startStation
        if (startStationValue == null) startStationValue = getServerCurrentStation()

        val startStation = stationEntityConverter.fromObject(startStationValue)
        if (startStation != null) {
            statement.bindString(3, startStation)
        }

        var endStationValue = route.endStation
        if (endStationValue == null) endStationValue = getServerCurrentStation()

        val endStation = stationEntityConverter.fromObject(endStationValue)
        if (endStation != null) {
            statement.bindString(4, endStation)
        }

        statement.bindLong(5, 0)
        statement.bindLong(6, 1)
        statement.bindLong(7, modifiedLastUsedAt)
        statement.execute()
    }

    /**
     * Only renames the table and adds columns. migrateRoutes fills the columns, and both must run
     * before renameToEntityTables reads isFavorite and modifiedLastUsedAt from Route.
     */
    private fun cleanUpRouteTable(database: SupportSQLiteDatabase) {
        // Rename tabel name
        database.execSQL("ALTER TABLE FavoriteRoute RENAME TO Route")

        // modifyFavoriteRouteTable
        database.execSQL("ALTER TABLE Route ADD COLUMN isFavorite INTEGER NOT NULL DEFAULT '0'")

        database.execSQL("ALTER TABLE Route ADD COLUMN isUsed INTEGER NOT NULL DEFAULT '0'")

        database.execSQL("ALTER TABLE Route ADD COLUMN modifiedFavoriteAt INTEGER NOT NULL DEFAULT '0'")

        database.execSQL("ALTER TABLE Route ADD COLUMN modifiedLastUsedAt INTEGER NOT NULL DEFAULT '0'")
    }

    /**
     * Marks each existing route as a favourite, clears via, and fills an empty start or end
     * station with the server current station. Each route's entityId is recorded under its start
     * and end globalIds. The routeHistory file is applied next: an entry whose pair is recorded
     * marks that row as used, and any other is inserted.
     */
    private fun migrateRoutes(database: SupportSQLiteDatabase) {
        val stationEntityConverter = StationEntityConverter()
        val cursor = database.query("SELECT * FROM Route")

        val entityId = cursor.getColumnIndex("entityId")
        val startStation = cursor.getColumnIndex("startStation")
        val endStation = cursor.getColumnIndex("endStation")
        // When two rows share a pair, the later row's entityId overwrites the earlier one, so
        // history marks only that row.
        val allRoutes = mutableMapOf<Pair<String?, String?>, Int?>()

        while (cursor.moveToNext()) {
            val entityIdValue: Int? = if (cursor.isNull(entityId)) null else cursor.getInt(entityId)
            val startStationValue: String? = if (cursor.isNull(startStation)) null else cursor.getString(startStation)
            val endStationValue: String? = if (cursor.isNull(endStation)) null else cursor.getString(endStation)

            // A NULL or unparsable start station is keyed by the server current station's
            // globalId. toSectionedRoute uses the same station for a missing origin, so such
            // history entries still find the row.
            val startStationId = startStationValue?.let {
                val startStationEntity = stationEntityConverter.fromString(it)
                startStationEntity?.globalId ?: getServerCurrentStation().globalId
            } ?: getServerCurrentStation().globalId

            val endStationId = endStationValue?.let {
                val endStationEntity = stationEntityConverter.fromString(it)
                endStationEntity?.globalId ?: getServerCurrentStation().globalId
            } ?: getServerCurrentStation().globalId
            allRoutes[Pair(startStationId, endStationId)] = entityIdValue

            val statement = database.compileStatement("UPDATE Route SET isFavorite = '1', modifiedFavoriteAt = ?, via = null WHERE entityId = ?")
            // Adding the entityId spreads the favourite times by row. At time T, rows 3 and 7 get
            // T+3 and T+7, so higher ids sort as newer.
            statement.bindLong(1, System.currentTimeMillis() + (entityIdValue ?: 0))
            if (entityIdValue != null) {
                statement.bindLong(2, entityIdValue.toLong())
            }
            statement.execute()

            // Tests the value read from the cursor, so an empty string is replaced as well as
            // NULL. An unparsable non-empty value is left as stored.
            if (startStationValue.isNullOrEmpty()) {
                val statement = database.compileStatement("UPDATE Route SET startStation = ? WHERE entityId = ?")
                val encodedStartStation = stationEntityConverter.fromObject(getServerCurrentStation())
                if (encodedStartStation != null) {
                    statement.bindString(1, encodedStartStation)
                }
                if (entityIdValue != null) {
                    statement.bindLong(2, entityIdValue.toLong())
                }
                statement.execute()
            }

            if (endStationValue.isNullOrEmpty()) {
                val statement = database.compileStatement("UPDATE Route SET endStation = ? WHERE entityId = ?")
                val encodedEndStation = stationEntityConverter.fromObject(getServerCurrentStation())
                if (encodedEndStation != null) {
                    statement.bindString(1, encodedEndStation)
                }
                if (entityIdValue != null) {
                    statement.bindLong(2, entityIdValue.toLong())
                }
                statement.execute()
            }
        }
        cursor.close()

        deserialization("routeHistory")
            .map { it.toSectionedRoute() }
            .onEachIndexed { index, routeEntity ->
                val color = allRoutes[Pair(routeEntity.startStation?.globalId, routeEntity.endStation?.globalId)]
                // Earlier entries get later times. With three entries at time T they get T, T-1
                // and T-2, keeping the file's order.
                val modifiedLastUsedAt = System.currentTimeMillis() - index
                if (color == null) {
                    insertRouteEntity(database, routeEntity, modifiedLastUsedAt)
                } else {
                    val statement = database.compileStatement("UPDATE Route SET isUsed = '1', modifiedLastUsedAt = ? WHERE entityId = ?")
                    statement.bindLong(1, modifiedLastUsedAt)
                    statement.bindLong(2, color.toLong())
                    statement.execute()
                }
            }

        // delete old files
        File(context.filesDir, "routeHistory").delete()
    }

    /** For Migration only */
    private fun TripConfig.toSectionedRoute() = RouteEntity(
        startStation = origin?.toStationEntity() ?: getServerCurrentStation(),
        endStation = destination?.toStationEntity() ?: getServerCurrentStation(),
    )

    /** For Migration only */
    private fun deserialization(filename: String): List<TripConfig> {
        val file = File(context.filesDir, filename)
        // A missing file or any decoding failure yields an empty list, so routes migrate without
        // history rather than stopping the migration.
        return if (file.exists()) {
            try {
                json.decodeFromString(listSerializer, file.readText())
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /** For Migration only */
    @Deprecated("Only for migration")
    @Serializable
    data class TripConfig(
        val origin: Station? = null,
        val destination: Station? = null,
    )

    /** For Migration only */
    @Deprecated("Only for migration")
    @Serializable
    data class TypeResult(val type: String)
}
