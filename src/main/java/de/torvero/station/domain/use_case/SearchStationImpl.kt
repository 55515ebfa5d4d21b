/*
 * Runs a station search using the device's last known position when one exists. It waits for the
 * location lookup before delegating to the remote repository.
 */
package de.torvero.station.domain.use_case

import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationRemoteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchStationImpl @Inject constructor(
    private val repository: StationRemoteRepository,
    private val getLastKnownLocation: GetLastKnownLocation
) : SearchStation {
    /**
     * With no location, both latitude and longitude are passed as null, so the search runs on name
     * and mode alone.
     */
    override suspend fun invoke(name: String, mode: SearchMode): Flow<State<List<Station>>> = getLastKnownLocation.invoke().let { location ->
        repository.search(location?.latitude, location?.longitude, name, mode)
    }
}
