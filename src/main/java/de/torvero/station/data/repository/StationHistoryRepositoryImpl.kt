package de.torvero.station.data.repository

import de.torvero.common.config.AppFeature
import de.torvero.common.data.database.dao.StationEntityDao
import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.findStationEntity
import de.torvero.common.data.util.toStation
import de.torvero.common.data.util.toStationEntity
import de.torvero.station.data.entity.SearchMode

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StationHistoryRepositoryImpl @Inject constructor(
    val appFeature: AppFeature,
    private val dao: StationEntityDao,
) : StationHistoryRepository {

    override suspend fun addHistory(station: Station) {
        val stationEntity = station.toStationEntity()

        // A matching stored station (a favorite or one in the history) is only marked used by its id, so its other
        // stored fields stay untouched. Otherwise the station is inserted as a new used entry.
        val entityEntry = (dao.getFavorites() + dao.getHistory().first()).findStationEntity(stationEntity)
        if (entityEntry == null) {
            dao.upsertStation(stationEntity.copy(isUsed = true, modifiedLastUsedAt = System.currentTimeMillis()))
        } else {
            dao.setUsedById(entityEntry.entityId, timestamp = System.currentTimeMillis())
        }
    }

    /**
     * A failing query ends the flow after one empty list instead of passing the error to
     * collectors.
     */
    override fun history(searchMode: SearchMode): Flow<List<Station>> = dao.getHistory().map {
        it.filter {
            // departure search keeps only WLB stations, all other modes leave them out
            if (appFeature.departureMonitor.useWlbStation) {
                if (searchMode == SearchMode.Departure) it.type == Station.Type.WlbStation else it.type != Station.Type.WlbStation
            } else true
        }.map(StationEntity::toStation)
    }.catch { emit(emptyList()) }

    override suspend fun clear() {
        // Used favorites only lose their used flag, so they remain favorites after the history is
        // deleted.
        val unusedFavorites = dao.getFavorites().filter(StationEntity::isUsed)
            .map { it.copy(isUsed = false) }

        //unset all
        dao.upsertFavorites(unusedFavorites)

        //remove them all
        dao.deleteAllHistory()
    }
}
