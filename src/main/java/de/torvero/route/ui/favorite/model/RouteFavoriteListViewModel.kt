/*
 * Supplies a screen with favorite routes and the user's home and work stations, and passes user
 * actions to the route use cases and repository. Favorites from GetFavoriteRoutes become loading,
 * idle or error State values in a private holder, exposed through data without its initial null.
 * Home and work come from the optional RouteDelegate and are merged into state; without a delegate
 * both stay null. Actions run in viewModelScope, except load, which blocks its caller.
 */
package de.torvero.route.ui.favorite.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.domain.use_case.GetFavoriteRoutes
import de.torvero.route.domain.use_case.SetFavoriteRoute
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RouteFavoriteListViewModel @Inject constructor(
    private val getFavoriteRoutes: GetFavoriteRoutes,
    private val setFavoriteRoute: SetFavoriteRoute,
    private val routeRepository: RouteRepository,
    private val routeDelegate: Optional<RouteDelegate>
) : ViewModel() {

    private val initialUiState = RouteFavoriteUiState(null, null)
    /**
     * Null until the first emission, so data emits nothing before loading starts; every route is
     * paired with true because each one comes from the favorites flow.
     */
    private val _data = MutableStateFlow<State<List<Pair<SectionedRoute, Boolean>>>?>(null)
    private val _home = MutableStateFlow<Station?>(null)
    private val _work = MutableStateFlow<Station?>(null)

    val data: Flow<State<List<Pair<SectionedRoute, Boolean>>>>
        get() = _data.filterNotNull()

    /**
     * Starts from a fixed UiState and overwrites home and work with each new value from the two
     * holders; stateIn keeps the latest result and begins with initialUiState.
     */
    val state: StateFlow<RouteFavoriteUiState> = MutableStateFlow(initialUiState)
        .combine(_home) { state, home -> state.copy(home = home) }
        .combine(_work) { state, work -> state.copy(work = work) }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            // Emits loading before the first list; an upstream exception becomes an error State
            // and ends collection, so later favorites changes are not seen.
            getFavoriteRoutes()
                .map { State.idle(it.map { route -> Pair(route, true) }) }
                .onStart { emit(State.loading()) }
                .catch { error -> emit(State.error(error)) }
                .flowOn(Dispatchers.Default)
                .collect { _data.value = it }
        }
        viewModelScope.launch {
            // With no delegate bound, getOrNull gives null and the safe calls skip collection,
            // leaving home null.
            routeDelegate.getOrNull()?.homeStation()
                ?.flowOn(Dispatchers.Default)
                ?.collect { _home.value = it }
        }
        viewModelScope.launch {
            routeDelegate.getOrNull()?.workStation()
                ?.flowOn(Dispatchers.Default)
                ?.collect { _work.value = it }
        }
        viewModelScope.launch {
            routeDelegate.getOrNull()?.selectedFavoriteStation()
        }
    }

    fun toggleFavorite(route: SectionedRoute) {
        viewModelScope.launch { setFavoriteRoute(route) }
    }

    fun load(sectionedRoute: SectionedRoute) {
        // Blocks the calling thread until lookUp returns.
        runBlocking {
            routeRepository.lookUp(sectionedRoute)
        }
    }

    fun setDestination(station: Station) {
        viewModelScope.launch {
            // Clears the origin before setting the destination, in one coroutine so both calls run
            // in this order; setOrigin does the mirror.
            routeRepository.changeOrigin(null)
            routeRepository.changeDestination(station.toSectionedRouteStation())
        }
    }

    fun setOrigin(station: Station) {
        viewModelScope.launch {
            routeRepository.changeOrigin(station.toSectionedRouteStation())
            routeRepository.changeDestination(null)
        }
    }
}
