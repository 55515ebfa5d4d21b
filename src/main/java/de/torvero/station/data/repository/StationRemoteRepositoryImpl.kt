/*
 * Turns the two StationsApi requests into cold flows of State, so each collection repeats the
 * request. onStart emits loading before the request runs, the stations arrive as idle, and any
 * exception from the call is emitted as error.
 */
package de.torvero.station.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.webservice.StationsApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class StationRemoteRepositoryImpl @Inject constructor(
    private val api: StationsApi
) : StationRemoteRepository {

    /**
     * Cold flow: Loading first, then the stations as Idle, or Error when the request fails.
     */
    override fun search(lat: Double?, lon: Double?, name: String?, mode: SearchMode): Flow<State<List<Station>>> =
        flow<State<List<Station>>> {
            // catch sits below this builder, so a failing api call ends the flow with an error
            // state instead of throwing to the collector.
            emit(State.idle(api.getStations(lat, lon, name, mode)))
        }
            .catch { emit(State.error(it)) }
            .onStart { emit(State.loading()) }

    /**
     * Same chain as search: loading, then idle or error.
     */
    override fun stationsNearby(lat: Double, lon: Double, mode: SearchMode): Flow<State<List<Station>>> =
        flow<State<List<Station>>> {
            emit(State.idle(api.getNearbyStations(lat, lon, mode)))
        }
            .catch { emit(State.error(it)) }
            .onStart { emit(State.loading()) }
}
