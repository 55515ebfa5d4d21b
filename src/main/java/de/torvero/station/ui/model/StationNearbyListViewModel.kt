/*
 * Turns a requested search mode into a live list of nearby stations, each paired with a favorite
 * flag. load(mode) emits the mode into a shared flow that the init block collects. For each mode,
 * the favorites stream is combined with location updates that are mapped to remote nearby-station
 * results, and each combined value is written to a state flow. getState exposes that flow. The
 * other calls hand work to the search and favorite repositories in the view model scope.
 */
package de.torvero.station.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.common.location.LocationRepository
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationFavoriteRepository
import de.torvero.station.data.repository.StationRemoteRepository
import de.torvero.station.data.repository.StationSearchRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

class StationNearbyListViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val stationRepository: StationRemoteRepository,
    private val favoriteRepository: StationFavoriteRepository,
    private val stationSearchRepository: StationSearchRepository
) : ViewModel() {
    /**
     * Has no replay, so a mode is only delivered to a collector already subscribed, here the one
     * started in init.
     */
    private val _load = MutableSharedFlow<SearchMode>()
    /**
     * Starts as null so that getState emits nothing until the first combined result arrives.
     */
    private val state = MutableStateFlow<State<List<Pair<Station, Boolean>>>?>(null)

    init {
        // For each requested mode, follow location updates and mark every nearby station as favorite or not
        viewModelScope.launch {
            _load
                .flatMapConcat { searchMode ->
                    combine(
                        favoriteRepository.favoriteStations(),
                        locationRepository.locationUpdate().flatMapConcat { location ->
                            stationRepository.stationsNearby(
                                lat = location.latitude,
                                lon = location.longitude,
                                mode = searchMode
                            )
                        }
                    ) { favorites, state ->
                        state.mapDataIfPresent { stations ->
                            stations?.map { station ->
                                Pair(station, favorites.contains(station))
                            }
                        }
                    }
                }
                .collect {
                    // StateFlow drops a value equal to the current one, so an unchanged list does
                    // not re-emit.
                    state.value = it
                }
        }
    }

    fun load(mode: SearchMode) {
        viewModelScope.launch {
            _load.emit(mode)
        }
    }

    fun getState(): Flow<State<List<Pair<Station, Boolean>>>> {
        return state.filterNotNull()
    }

    fun load(station: Station, searchMode: SearchMode) {
        viewModelScope.launch {
            stationSearchRepository.load(station, searchMode)
        }
    }

    /**
     * A new value from favoriteStations re-runs the combine in init and refreshes every flag.
     */
    fun toggleFavorite(station: Station) {
        viewModelScope.launch {
            favoriteRepository.toggleFavorite(station)
        }
    }
}
