/*
 * Turns the route-history stream into loading, idle or error states for the UI, and passes
 * favorite toggling, trip lookup and clearing to use cases and the repository. Collection starts
 * when the ViewModel is built and writes into one shared state flow, which observers read through
 * getData.
 */
package de.torvero.route.ui.favorite.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.domain.use_case.ClearRouteHistory
import de.torvero.route.domain.use_case.GetRouteHistories
import de.torvero.route.domain.use_case.SetFavoriteRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class RouteHistoryViewModel @Inject constructor(
    private val setFavoriteRoute: SetFavoriteRoute,
    private val getRouteHistories: GetRouteHistories,
    private val routeRepository: RouteRepository,
    private val clearRouteHistory: ClearRouteHistory
) : ViewModel() {

    /**
     * Stays null until the init collector's first emission, then holds the latest state.
     */
    private val data = MutableStateFlow<State<List<Pair<SectionedRoute, Boolean>>>?>(null)
    /**
     * Dropping the null seed means observers first see the loading state emitted by onStart.
     */
    fun getData(): Flow<State<List<Pair<SectionedRoute, Boolean>>>> = data.filterNotNull()

    init {
        viewModelScope.launch {
            // catch sits after map and onStart, so upstream failures become an error state and
            // collection then ends. flowOn moves the upstream work to Dispatchers.Default, while
            // the assignment in collect runs in viewModelScope.
            getRouteHistories()
                .map { State.idle(it) }
                .onStart { emit(State.loading()) }
                .catch { emit(State.error(it)) }
                .flowOn(Dispatchers.Default)
                .collect { data.value = it }
        }
    }

    fun toggleFavoriteHistory(route: SectionedRoute) {
        // Returns immediately, and the launched call is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            setFavoriteRoute(route)
        }
    }

    fun loadTripConfig(route: SectionedRoute) {
        // Blocks the calling thread until lookUp finishes, so the caller resumes only after the
        // lookup is done.
        runBlocking {
            routeRepository.lookUp(route)
        }
    }

    fun clear() {
        viewModelScope.launch {
            clearRouteHistory()
        }
    }
}
