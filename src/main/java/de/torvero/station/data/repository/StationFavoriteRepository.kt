/*
 * Contract for favorite stations. It streams the favorite list and the single home and work
 * stations, toggles either kind of favorite, and copies stored entities into the local database.
 */
package de.torvero.station.data.repository

import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.data.entity.Station

import kotlinx.coroutines.flow.Flow

interface StationFavoriteRepository {
    fun favoriteStations(): Flow<List<Station>>

    fun home(): Flow<Station?>
    fun work(): Flow<Station?>

    /**
     * The type selects the slot that newStation applies to.
     */
    suspend fun toggleHomeWorkFavorite(type: Station.Type, newStation: Station)

    suspend fun syncToLocalDb(stations: List<StationEntity>)
    suspend fun toggleFavorite(station: Station)
}
