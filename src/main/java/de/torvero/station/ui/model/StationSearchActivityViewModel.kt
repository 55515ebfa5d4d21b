/*
 * Turns typed search queries into a list of stations, each paired with a flag saying whether it is
 * a favorite. The list is exposed through state. Queries from search() go into a shared flow,
 * which has no replay. Only updateStationsList collects that flow, so queries emitted before it
 * runs are lost. A collector started in init re-flags the current list whenever favorites change.
 */
package de.torvero.station.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.common.util.singleFlowCancelPrevious
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.data.repository.StationFavoriteRepository
import de.torvero.station.data.repository.StationSearchRepository
import de.torvero.station.domain.use_case.SearchStation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@HiltViewModel
class StationSearchActivityViewModel @Inject constructor(
	private val searchStation: SearchStation,
	private val favoriteRepository: StationFavoriteRepository,
	private val stationSearchRepository: StationSearchRepository
) : ViewModel() {

	/**
	 * Stays null until the first search result arrives, so the favorites collector leaves it alone
	 * until then.
	 */
	private val _state = MutableStateFlow<State<List<Pair<Station, Boolean>>>?>(null)
	val state: Flow<State<List<Pair<Station, Boolean>>>>
		get() = _state.filterNotNull()

	private val searchChannel = MutableSharedFlow<String>()

	init {
		viewModelScope.launch {
			favoriteRepository.favoriteStations()
				.flowOn(Dispatchers.Default)
				.collect { favoriteStations ->
					_state.value = _state.value?.mapDataIfPresent { stations ->
						stations?.map { item ->
							item.first to favoriteStations.any { it.id == item.first.id }
						}
					}
				}
		}
	}

	fun updateStationsList(searchMode: SearchMode) {
		viewModelScope.launch {
			// Each call starts another collector. Terms of up to two characters pass at once, and
			// longer ones wait for the debounce. transformLatest drops a pending term when a newer
			// one arrives, so typing "Ber" and then "Berl" within 500 ms searches only "Berl".
			searchChannel
				.transformLatest { searchTerm ->
					emitAll(
						flowOf(searchTerm).let { flow ->
							if (searchTerm.length !in 0..2) flow.debounce(
								SEARCH_MILLI_SECONDS_DEBOUNCE_TIME
							)
							else flow
						}
					)
				}
				.singleFlowCancelPrevious { searchTerms, scope ->
					searchTerms.flatMapConcat { searchTerm ->
						when (searchTerm.length) {
							// An empty term yields an empty list, one or two characters search
							// favorites locally, and three or more query the server.
							0 -> flowOf(State.idle(emptyList()))
							in 1..2 -> searchStationOnLocal(searchTerm)
							in 3..Int.MAX_VALUE -> searchStationOnServer(searchTerm, searchMode)
							else -> flowOf(State.idle(emptyList()))
						}
					}
						.flowOn(Dispatchers.Default)
						.collect { state ->
							if (scope.isActive) {
								_state.value = state
							}
						}
				}
		}
	}

	fun load(station: Station, searchMode: SearchMode) {
		viewModelScope.launch {
			stationSearchRepository.load(station, searchMode)
		}
	}

	fun toggleFavorite(station: Station) {
		viewModelScope.launch { favoriteRepository.toggleFavorite(station) }
	}

	fun search(query: String) {
		viewModelScope.launch { searchChannel.emit(query) }
	}

	/**
	 * Each server state is paired with a single snapshot of the favorites.
	 */
	private suspend fun searchStationOnServer(searchTerm: String, searchMode: SearchMode) =
		searchStation(searchTerm, searchMode)
			.flatMapConcat { state ->
				favoriteRepository.favoriteStations().take(1).map { favoriteStations ->
					state.mapDataIfPresent { stations ->
						stations?.map { item ->
							item to favoriteStations.any { it.id == item.id }
						}
					}
				}
			}

	/**
	 * Keeps favorites whose name starts with the term, ignoring case; stations with a null name
	 * never match.
	 */
	private fun searchStationOnLocal(searchTerm: String) = favoriteRepository.favoriteStations()
		.take(1)// take only the first emission
		.map { stations ->
			State.idle(stations.filter { it.name?.startsWith(searchTerm, true) == true }
				.map {
					it to true // always true because the search is limited to favorites
				})
		}

	/**
	 * The delay in milliseconds applied to terms longer than two characters.
	 */
	private companion object {
		@Deprecated("Use flow debounce.")
		const val SEARCH_MILLI_SECONDS_DEBOUNCE_TIME = 500L
	}

}
