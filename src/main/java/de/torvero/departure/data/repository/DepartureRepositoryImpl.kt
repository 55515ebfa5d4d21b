/*
 * Keeps the current load request (a station plus an optional date-time) and the selected departure
 * and platforms in flows, and turns each load request into a stream of loading, idle or error
 * states around the departures API. Both load overloads read the last replayed request and emit a
 * changed copy, so station and date-time can be set separately. Loading one departure's encoded
 * path reads the currently selected station once.
 */
package de.torvero.departure.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.entity.DeparturesResponse
import de.torvero.departure.data.entity.Platform
import de.torvero.departure.data.webservice.DepartureApi
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class DepartureRepositoryImpl @Inject constructor(
    private val api: DepartureApi
) : DepartureRepository {

    private val departureChannel = MutableStateFlow<Departure?>(null)

    private val platformsChannel = MutableStateFlow<List<Platform>?>(null)

    /**
     * Replay of one lets the load methods read the last request through replayCache, and lets late
     * collectors of state() receive the current request.
     */
    private val loadChannel = MutableSharedFlow<LoadAction?>(
        replay = 1,
    )

    private data class LoadAction(
        val station: Station,
        val dateTime: LocalDateTime? = null
    )

    override suspend fun state(): Flow<State<DeparturesResponse>> {
        // flatMapLatest cancels a running request when a new one arrives; each request emits
        // loading first, then idle with the response or error with the exception.
        return loadChannel.filterNotNull().flatMapLatest {
            flow {
                val response = api.getDepartures(it.dateTime, it.station)
                emit(State.idle(response))
            }
                .catch {
                    emit(State.error(it))
                }
                .onStart {
                    emit(State.loading())
                }

        }
    }

    override fun selectedStation(): Flow<Station> =
        loadChannel.filterNotNull().map { it.station }

    override suspend fun load(station: Station) {
        val action = loadChannel
            .replayCache
            .lastOrNull()

        // Changing the station keeps any date-time already set; the first call creates a request
        // with no date-time.
        val updated = action?.copy(
            station = station
        ) ?: LoadAction(station)

        loadChannel.emit(updated)
    }

    override suspend fun load(dateTime: LocalDateTime?) {
        val action = loadChannel
            .replayCache
            .lastOrNull()

        // With no earlier request this emits null, which every reader filters out, so a date-time
        // set before any station is not kept.
        loadChannel.emit(
            action?.copy(
                dateTime = dateTime
            )
        )
    }

    override fun load(departure: Departure): Flow<State<Departure>> {
        // take(1) waits for a selected station and uses only the one current at the call.
        return selectedStation()
            .take(1)
            .flatMapConcat {
                flow {
                    emit(api.getEncodedPath(it, departure))
                }
                    .map { path ->
                        return@map State.idle(
                            departure.copy(
                                route = departure.route?.copyAll {
                                    // A blank path leaves partial routes unchanged, and a null
                                    // route stays null.
                                    partialRoutes = departure.route!!.partialRoutes.map {
                                        if (path.isNotBlank())
                                            it.copy(
                                                encodedPath = path
                                            ) else it
                                    }
                                }
                            )
                        )
                    }
                    .catch {
                        // On failure the unchanged departure is emitted as idle rather than as an
                        // error.
                        emit(State.idle(departure))
                    }
                    .onStart {
                        emit(State.loading())
                    }
            }
    }

    override suspend fun select(departure: Departure) {
        departureChannel.emit(departure)
    }

    override fun selectedDeparture(): Flow<Departure> =
        departureChannel.filterNotNull().take(1)

    override fun selectedDate(): Flow<LocalDateTime?> =
        loadChannel.filterNotNull().map { it.dateTime }


    override suspend fun select(platforms: List<Platform>?) {
        platformsChannel.emit(platforms)
    }

    override fun selectedPlatforms(): Flow<List<Platform>> =
        platformsChannel.filterNotNull().take(1)
}
