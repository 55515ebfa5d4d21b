/*
 * Exposes the locally stored favorite, home and work stations as flows of domain stations, and
 * changes them either remotely or in the local database. Each read flow maps DAO entities to
 * Station and, on any upstream error, emits an empty list or null and then completes. Plain
 * favorite toggling and syncing are handed to the injected favorites delegate. Home/work
 * replacement goes through the optional station delegate when it reports a logged-in user, and
 * straight to the DAO otherwise. Remote results are written back through syncToLocalDb.
 */
package de.torvero.station.data.repository

import de.torvero.common.data.database.dao.StationEntityDao
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toStation
import de.torvero.common.data.util.toStationEntity
import de.torvero.common.di.StationEntityFavoritesOperationsDelegate
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegate
import de.torvero.common.station.delegate.StationDelegate
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class StationFavoriteRepositoryImpl @Inject constructor(
    private val dao: StationEntityDao,
    private val stationDelegate: Optional<StationDelegate>,
    @StationEntityFavoritesOperationsDelegate private val favoritesOperationsDelegate: FavoritesOperationsDelegate<StationEntity>,
) : StationFavoriteRepository {
    override fun favoriteStations(): Flow<List<Station>> =
        dao.getFavoritesFlow()
            .map { list ->
                list.map { it.toStation() }
            }
            .catch { emit(emptyList()) }

    /**
     * Only the first row is used: several rows yield the first one's station, and an empty result
     * yields null.
     */
    override fun home(): Flow<Station?> = dao.getHomeStation()
        .map {
            it.firstOrNull()?.toStation()
        }
        .catch { emit(null) }

    override fun work(): Flow<Station?> = dao.getWorkStation()
        .map {
            it.firstOrNull()?.toStation()
        }
        .catch { emit(null) }

    override suspend fun toggleFavorite(station: Station) {
        val stationEntity = station.toStationEntity()
        favoritesOperationsDelegate.toggleFavorite(stationEntity)
    }

    override suspend fun toggleHomeWorkFavorite(type: Station.Type, newStation: Station) {
        // The type is overwritten on the copy, so the stored station carries the requested type
        // whatever type newStation had.
        val stationEntityInput = newStation.toStationEntity().copy(type = type)
        if (isLoggedIn()) {
            // Replace any existing station of this type remotely, then sync the result locally
            flow {
                // With no delegate the flow completes without emitting, so nothing is synced.
                val delegate = stationDelegate.getOrNull() ?: return@flow
                dao.stationsWithType(type).forEach { entity ->
                    val favoriteId = entity.favoriteId
                    // Rows with a favoriteId are deleted through the delegate; rows without one
                    // are removed only from the DAO, and listOfNotNull turns a null entityId into
                    // an empty list.
                    if (favoriteId != null) {
                        delegate.deleteFavoriteStation(favoriteId)
                    } else {
                        dao.deleteFavoritesByIds(listOfNotNull(entity.entityId))
                    }
                }
                // The returned entities reach syncToLocalDb via onEach; because catch sits
                // upstream of onEach, a failed remote call is only logged and skips the sync.
                emit(delegate.addFavoriteStation(stationEntityInput))
            }
                .catch { Timber.w(it) }
                .onEach { updatedStations ->
                    syncToLocalDb(updatedStations)
                }.flowOn(Dispatchers.Default).collect()
            // collect() has already suspended until the flow finished, so the remote calls and the
            // sync are done here, and the local path below is skipped.
            return
        }
        // Runs before the upsert, so the cleanup works on the rows that existed before the new
        // station is written.
        dao.cleanUpWithType(type)
        dao.upsertStation(
            stationEntityInput.copy(
                modifiedFavoriteAt = System.currentTimeMillis(),
            )
        )
    }

    override suspend fun syncToLocalDb(stations: List<StationEntity>) {
        favoritesOperationsDelegate.syncToLocalDb(stations)
    }

    /**
     * An absent delegate counts as logged out, which sends home/work changes to the local path.
     */
    private fun isLoggedIn() = stationDelegate.getOrNull()?.isLoggedIn ?: false

    private suspend fun toggleLocalFavorite(
        stationEntityInput: StationEntity,
        entityInDb: StationEntity?
    ) {
        if (entityInDb == null) {
            dao.upsertStation(
                stationEntityInput.copy(
                    isFavorite = true,
                    modifiedFavoriteAt = System.currentTimeMillis(),
                )
            )
            return
        }
        dao.updateFavoriteById(
            entityInDb.entityId,
            !entityInDb.isFavorite,
            System.currentTimeMillis()
        )
        dao.cleanUp()
    }
}
