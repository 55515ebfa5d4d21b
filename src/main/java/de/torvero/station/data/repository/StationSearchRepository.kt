/*
 * Contract that keeps the station chosen for a search mode, streams that mode and station as a
 * pair, and resets it.
 */
package de.torvero.station.data.repository

import de.torvero.common.data.entity.Station
import de.torvero.station.data.entity.SearchMode

import kotlinx.coroutines.flow.Flow

interface StationSearchRepository {
    fun selectedStation(): Flow<Pair<SearchMode, Station>>
    suspend fun load(station: Station, searchMode: SearchMode)
    suspend fun reset()
}
