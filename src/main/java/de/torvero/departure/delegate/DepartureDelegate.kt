/*
 * Declares the hooks the departure feature calls for station selection, history, favorites, Int
 * resource or action IDs and a station search Intent. The nullable returns let an implementation
 * report no selected station or no accessibility value.
 */
package de.torvero.departure.delegate

import android.content.Context
import android.content.Intent
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import kotlinx.coroutines.flow.Flow

interface DepartureDelegate {
    fun selectedStation(): Flow<Station?>
    fun accessibilityStation(): Int?
    fun showDepartureDetail(): Int

    suspend fun addHistory(station: Station)
    suspend fun loadStation(station: Station)
    suspend fun favoriteStations(): Flow<List<Station>>
    suspend fun toggleFavorite(station: Station)
    fun showRouteListActionId(): Int
    suspend fun addRouteHistory(config: SectionedRoute)
    fun stationSearchIntent(context: Context): Intent
}
