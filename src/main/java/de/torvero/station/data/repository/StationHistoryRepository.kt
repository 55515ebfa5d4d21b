/*
 * Contract for recently used stations: it records a used station, streams the history for a given
 * search mode, and clears it.
 */
package de.torvero.station.data.repository

import de.torvero.common.data.entity.Station
import de.torvero.station.data.entity.SearchMode

import kotlinx.coroutines.flow.Flow

interface StationHistoryRepository {
    suspend fun addHistory(station: Station)
    fun history(searchMode: SearchMode): Flow<List<Station>>
    suspend fun clear()
}
