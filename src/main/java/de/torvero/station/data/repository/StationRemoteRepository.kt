/*
 * Contract for remote station lookups. Each returns a stream of State-wrapped station lists,
 * either from optional coordinates and a name or from a nearby position, for one search mode.
 */
package de.torvero.station.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.station.data.entity.SearchMode

import kotlinx.coroutines.flow.Flow

interface StationRemoteRepository {
    fun search(
        lat: Double?,
        lon: Double?,
        name: String?,
        mode: SearchMode
    ): Flow<State<List<Station>>>

    fun stationsNearby(lat: Double, lon: Double, mode: SearchMode): Flow<State<List<Station>>>
}
