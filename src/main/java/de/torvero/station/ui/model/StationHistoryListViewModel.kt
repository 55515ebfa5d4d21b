/*
 * Builds the recently used stations for a search mode, each paired with whether it is a favourite,
 * and publishes the list through a replaying shared flow. updateStationsList combines the
 * favourites and history flows off the main thread. It sorts ticketing lists by vagZone and keeps
 * only stops for departure and ticketing modes before emitting. The other methods launch one-off
 * repository calls in viewModelScope. data emits nothing until updateStationsList has run.
 */
package de.torvero.station.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.isStop
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationFavoriteRepository
import de.torvero.station.data.repository.StationHistoryRepository
import de.torvero.station.data.repository.StationSearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StationHistoryListViewModel @Inject constructor(
    private val favoriteRepository: StationFavoriteRepository,
    private val stationHistoryRepository: StationHistoryRepository,
    private val stationSearchRepository: StationSearchRepository
) : ViewModel() {
    /**
     * Replays the last list to a collector that comes after it was emitted (the fragment collects once its view starts).
     */
    private val _data = MutableSharedFlow<List<Pair<Station, Boolean>>>(replay = 1)
    val data: Flow<List<Pair<Station, Boolean>>> get() = _data.filterNotNull()

    /**
     * Holds the latest collection so the next call can cancel it; it is null before the first
     * call.
     */
    private var updateJob: Job? = null

    /**
     * Each call cancels the previous call's collection and starts another that runs until the next
     * call or until the ViewModel is cleared.
     */
    fun updateStationsList(searchMode: SearchMode) {
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // Skips repeated equal lists, so combine does not pair unchanged data again.
            val favoritesFlow = favoriteRepository.favoriteStations().distinctUntilChanged()
            // Ticketing modes list the stations by descending VAG zone
            val stationsFlow = stationHistoryRepository.history(searchMode).distinctUntilChanged()
                .map { stations ->
                    if (searchMode == SearchMode.Ticketing || searchMode == SearchMode.TicketingEndStation)
                        stations.sortedByDescending { it.vagZone } else stations
                }
            // combine emits whenever either flow emits, using the other's latest value, and waits
            // until both have emitted once; three history stations with one favourite give three
            // pairs, one marked true.
            favoritesFlow
                .combine(stationsFlow) { favorites, stations ->
                    stations.map { station -> Pair(station, favorites.contains(station)) }
                }
                .flowOn(Dispatchers.Default)
                .collect { stations ->
                    _data.emit(
                        if (searchMode == SearchMode.Departure || searchMode == SearchMode.Ticketing || searchMode == SearchMode.TicketingEndStation)
                            stations.filter { it.first.isStop() }
                        else stations
                    )
                }
        }
    }

    fun toggleFavorite(station: Station) {
        viewModelScope.launch {
            // The changed favourite reaches data through the favourites flow collected above.
            favoriteRepository.toggleFavorite(station)
        }
    }

    fun load(station: Station, searchMode: SearchMode) {
        viewModelScope.launch {
            stationSearchRepository.load(station, searchMode)
        }
    }

    fun clear() {
        viewModelScope.launch {
            // The emptied history reaches data through the history flow while a collection is
            // running.
            stationHistoryRepository.clear()
        }
    }
}
