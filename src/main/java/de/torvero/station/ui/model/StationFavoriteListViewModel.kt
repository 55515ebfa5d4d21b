/*
 * Publishes favorite stations as loading, idle or error states. updateStationsList collects the
 * favorites flow, filters and sorts it for a search mode, and pairs each station with true. Each
 * resulting state is written into a state flow that data reads. load and toggleFavorite start
 * one-off repository calls.
 */
package de.torvero.station.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.isStop
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationFavoriteRepository
import de.torvero.station.data.repository.StationSearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class StationFavoriteListViewModel @Inject constructor(
    private val favoriteRepository: StationFavoriteRepository,
    private val stationSearchRepository: StationSearchRepository
) : ViewModel() {

    /**
     * Starts at null, so data emits nothing until updateStationsList has produced a state.
     */
    private val mutableData = MutableStateFlow<State<List<Pair<Station, Boolean>>>?>(null)
    val data: Flow<State<List<Pair<Station, Boolean>>>>
        get() = mutableData.filterNotNull()

    private var updateJob: Job? = null

    fun updateStationsList(searchMode: SearchMode) {
        // Cancels the previous collection, so an older search mode can no longer overwrite the
        // list.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            favoriteRepository.favoriteStations()
                .map { list ->
                    when (searchMode) {
                        // These three modes keep only stations for which isStop holds; other modes
                        // pass the list unchanged.
                        SearchMode.Ticketing, SearchMode.Departure, SearchMode.TicketingEndStation -> list.filter(Station::isStop)
                        else -> list
                    }
                }
                .map { list ->
                    when (searchMode) {
                        // Highest vagZone first, e.g. zones 1, 3, 2 become 3, 2, 1; the sort is
                        // stable, so equal zones keep their order.
                        SearchMode.Ticketing, SearchMode.TicketingEndStation -> list.sortedByDescending { station -> station.vagZone }
                        else -> list
                    }
                }
                .map { list -> State.idle(data = list.map { s -> Pair(s, true) }) }
                .onStart { emit(State.loading()) }
                .catch { t -> emit(State.error(t)) }
                .flowOn(Dispatchers.Default)
                .collect { state -> mutableData.value = state }
        }
    }

    fun load(station: Station, searchMode: SearchMode) {
        // Nothing here observes the result, and later calls do not cancel earlier ones.
        viewModelScope.launch { stationSearchRepository.load(station, searchMode) }
    }

    fun toggleFavorite(station: Station) {
        viewModelScope.launch { favoriteRepository.toggleFavorite(station) }
    }

}
