/*
 * Declares the departure data contract: flows expose the selected station, departure, date and
 * platforms and the load state of departure responses, while suspend select and load calls change
 * those inputs.
 */
package de.torvero.departure.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.entity.DeparturesResponse
import de.torvero.departure.data.entity.Platform
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime

interface DepartureRepository {
    fun selectedStation(): Flow<Station>

    fun selectedDeparture(): Flow<Departure>
    fun selectedDate(): Flow<LocalDateTime?>

    fun selectedPlatforms(): Flow<List<Platform>>

    suspend fun state(): Flow<State<DeparturesResponse>>

    fun load(departure: Departure): Flow<State<Departure>>

    suspend fun select(departure: Departure)
    suspend fun load(station: Station)
    /**
     * A null dateTime is accepted, matching the nullable selectedDate flow.
     */
    suspend fun load(dateTime: LocalDateTime?)
    suspend fun select(platforms: List<Platform>?)
}
