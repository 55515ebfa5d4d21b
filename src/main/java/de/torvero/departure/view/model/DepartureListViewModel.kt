/*
 * Holds departure-board state for one station and exposes it as flows. The init block starts five
 * coroutines. One asks the repository for an initial load. One reloads departures for each station
 * the optional DepartureDelegate selects and filters them by the chosen filters into listState,
 * filterState and platforms. One pairs the selected station with its favourite flag. One refreshes
 * a clock. One mirrors the selected date. Public methods start loads, fetch details, select
 * departures or filters and toggle favourites. Work that needs the delegate is skipped when it is
 * absent.
 */
package de.torvero.departure.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.config.AppFeature
import de.torvero.common.data.State
import de.torvero.common.data.entity.Station
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.entity.DeparturesResponse
import de.torvero.departure.data.entity.Filter
import de.torvero.departure.data.entity.Platform
import de.torvero.departure.data.repository.DepartureRepository
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.departure.delegate.DepartureDomainDelegate
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DepartureListViewModel @Inject constructor(
    private val appFeature: AppFeature,
    private val departureRepository: DepartureRepository,
    private val departureDelegate: Optional<DepartureDelegate>,
    private val departureDomainDelegate: Optional<DepartureDomainDelegate>
) : ViewModel() {

    /**
     * Stays null until the pipeline first emits, so filter() emits nothing before then; it holds
     * the filters with their enable flags already set.
     */
    private val filterState: MutableStateFlow<List<Filter>?> = MutableStateFlow(null)

    private val listState: MutableStateFlow<State<DeparturesResponse>?> = MutableStateFlow(null)

    /**
     * With replay = 1, late collectors and toggleFavorite's replayCache see the last pair; the
     * Boolean tells whether that station is a favourite.
     */
    private val station: MutableSharedFlow<Pair<Station, Boolean>> =
        MutableSharedFlow(replay = 1)

    private val platforms: MutableStateFlow<List<Platform>?> = MutableStateFlow(null)

    private val now: MutableStateFlow<LocalDateTime?> = MutableStateFlow(null)

    private val date: MutableStateFlow<LocalDateTime> = MutableStateFlow(LocalDateTime.now())

    /**
     * An empty list means no filtering, so every departure passes the check in the pipeline.
     */
    private val selectedFilters = MutableStateFlow<List<Filter>>(listOf())

    fun state(): Flow<State<DeparturesResponse>> = listState.filterNotNull()

    fun station(): Flow<Pair<Station, Boolean>> = station.filterNotNull()

    fun now(): Flow<LocalDateTime> = now.filterNotNull()

    /**
     * Returned as mutable, so callers can write to it, but each date the repository selects
     * overwrites it.
     */
    fun date(): MutableStateFlow<LocalDateTime> = date

    fun filter(): Flow<List<Filter>> = filterState.filterNotNull()

    fun load(date: LocalDateTime) {
        viewModelScope.launch {
            departureRepository.load(date)
        }
    }

    fun reload() {
        load(date.value)
    }

    fun toggleFavorite() {
        viewModelScope.launch {
            departureDelegate.getOrNull()?.run {
                // Before the first station emission the cache is empty and nothing is toggled.
                val favStation = station.replayCache.takeIf { it.isNotEmpty() }?.last()?.first
                if (favStation != null) {
                    toggleFavorite(favStation)
                }
            }
        }
    }

    fun loadDetail(
        departure: Departure,
        state: (State<Departure>) -> Unit
    ) {
        viewModelScope.launch {
            val stateFlow = departureRepository.load(departure)
            // Forwards every detail state to the callback until the flow completes or
            // viewModelScope is cancelled.
            stateFlow.collect { detailState ->
                state.invoke(detailState)
            }
        }
    }

    fun select(departure: Departure) {
        viewModelScope.launch {
            departureRepository.select(departure)
            // Uses the platforms of the latest pipeline emission, which is null before any data
            // arrived.
            departureRepository.select(platforms.value)
        }
    }

    /**
     * Filters are matched by name. Example with filters A, B, C: starting from [A, B, C], tapping
     * B gives [B], tapping C then gives [B, C], tapping B gives [C], and tapping C empties the
     * list, which resets it to [A, B, C]. With everything selected, a tap narrows the selection to
     * that filter rather than deselecting it.
     */
    fun select(filter: Filter) {
        val selectedFilter = selectedFilters.value.toMutableList()
        val filters = filterState.value.orEmpty().toMutableList()
        when {
            selectedFilter.size == filters.size -> {
                selectedFilter.clear()
                selectedFilter.add(filter)
            }

            selectedFilter.any { it.name == filter.name } -> {
                selectedFilter.removeAll { it.name == filter.name }
                if (selectedFilter.isEmpty()) {
                    selectedFilter.addAll(filters)
                }

                selectedFilters.value = selectedFilter
                return
            }

            else -> selectedFilter.add(filter)
        }

        selectedFilters.value = selectedFilter
    }

    init {

        viewModelScope.launch {
            departureRepository.load(null)
        }

        viewModelScope.launch {
            val delegate = departureDelegate.getOrNull()
            if (delegate != null) {
                // Each non-null station triggers a repository load; flatMapLatest ignores that
                // result and cancels the previous state subscription when a new station arrives.
                delegate.selectedStation().filterNotNull().map {
                    departureRepository.load(it)
                }.flatMapLatest {
                    departureRepository.state().combine(selectedFilters) { state, filter ->
                        state.mapDataIfPresent { data ->
                            data?.copy(
                                departures = data.departures.filter {
                                    // A departure stays when any selected filter lists its type.
                                    filter.isEmpty() || filter.any { f -> f.types.contains(it.type) }
                                }, filters = data.filters.map { f ->
                                    f.copy(
                                        enable = filter.isEmpty() || filter.any { value ->
                                            value.name == f.name
                                        }
                                    )
                                }.run {
                                    // Behind this feature flag, the filter named "Badner Bahn" is
                                    // moved to the front, if it is present.
                                    if (appFeature.departureMonitor.useWlbFilter) {
                                        this@DepartureListViewModel.moveToFirst(this.toMutableList()) {
                                            it.name == "Badner Bahn"
                                        }
                                    } else {
                                        this
                                    }
                                }
                            )
                        }
                    }
                }.collect {
                    listState.value = it.mapData { d -> d }
                    // Falls back to an empty list when the state has no data, so filter() still
                    // emits for loading or error states.
                    filterState.value = it.data?.filters ?: emptyList()
                    platforms.value = it.data?.platforms
                }
            }
        }

        viewModelScope.launch {
            val delegate = departureDelegate.getOrNull()
            if (delegate != null) {
                val stationFlow = departureRepository.selectedStation()
                val favoriteFlow = delegate.favoriteStations()
                // True when any favourite has the same id as the selected station.
                stationFlow.combine(favoriteFlow) { selectedStation, favoriteStations ->
                    Pair(selectedStation, favoriteStations.any { it.id == selectedStation.id })
                }.distinctUntilChanged().flowOn(Dispatchers.Default).collect {
                    // A changed station or favourite state is recorded in history; the favourites' table
                    // emits anew on each history write, which changes neither.
                    delegate.addHistory(it.first)
                    station.emit(it)
                }
            }
        }

        // Refresh the current time every 30 seconds, starting immediately
        viewModelScope.launch {
            val ticker = ticker(30 * 1000, 0)
            ticker.consumeAsFlow().collect {
                now.value = LocalDateTime.now()
            }
        }

        viewModelScope.launch {
            // Null dates are ignored, so the last valid date stays in place for reload().
            departureRepository.selectedDate().filterNotNull().collect {
                date.value = it
            }
        }
    }

    fun setLastDepartureUpdated() {
        // Does nothing when no domain delegate is injected.
        departureDomainDelegate.getOrNull()?.run {
            saveLastDepartureUpdated()
        }
    }

    /**
     * Moves only the first match to the front, in place. For example, [X, Badner Bahn, Y] becomes
     * [Badner Bahn, X, Y], and a list with no match comes back unchanged.
     */
    private fun <T> moveToFirst(list: MutableList<T>, predicate: (T) -> Boolean): MutableList<T> {
        val index = list.indexOfFirst(predicate)
        if (index != -1) {
            list.add(0, list.removeAt(index))
        }
        return list
    }
}
