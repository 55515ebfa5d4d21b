/*
 * Holds the state of the route details screen and handles its actions. Five mutable flows for the
 * route, sectioned route, loading flag, error and last-updated text are merged into one UI state.
 * The init block fills the route flows from the repository, loads the last-updated value and
 * reapplies the stored bookmark to the selected route. reload feeds the states of a route refresh
 * into the loading, error and route flows, and the remaining methods pass taps to the repository,
 * bookmark use cases or optional route delegate.
 */
package de.torvero.route.ui.detail.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.config.AppFeature
import de.torvero.common.data.State
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.toQuantities
import de.torvero.common.exceptions.NoRefreshDataAvailableException
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.route.usecase.SaveBookmark
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.domain.use_case.AddRouteHistory
import de.torvero.route.domain.use_case.GetBookmark
import de.torvero.route.domain.use_case.GetLastUpdated
import de.torvero.route.domain.use_case.RefreshRoute
import de.torvero.route.domain.use_case.SaveLastUpdated
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RouteDetailsViewModel @Inject constructor(
    private val appFeature: AppFeature,
    internal val routeRepository: RouteRepository,
    private val routeDelegate: Optional<RouteDelegate>,
    private val addRouteHistory: AddRouteHistory,
    private val refreshRoute: RefreshRoute,
    internal val saveBookmark: SaveBookmark,
    private val getBookmark: GetBookmark,
    private val saveLastUpdated: SaveLastUpdated,
    private val getLastUpdated: GetLastUpdated,
) : ViewModel() {

    private val initialUiState = RouteDetailsUiState(null, null, false, null)

    internal val _route = MutableStateFlow<Route?>(null)
    internal val _sectionedRoute = MutableStateFlow<SectionedRoute?>(null)

    private val _isLoading = MutableStateFlow(false)
    private val _error = MutableStateFlow<Throwable?>(null)
    private val _lastUpdated = MutableStateFlow<String?>(null)

    /**
     * Each emission of any source flow produces a new copy of the initial state with all five
     * current values. The merged flow is shared in viewModelScope under the whileUiSubscribed
     * policy and starts from initialUiState.
     */
    val state: StateFlow<RouteDetailsUiState> = MutableStateFlow(initialUiState)
        .combine(_route) { state, route -> state.copy(route = route) }
        .combine(_sectionedRoute) { state, sectionedRoute -> state.copy(sectionedRoute = sectionedRoute) }
        .combine(_isLoading) { state, isLoading -> state.copy(isLoading = isLoading) }
        .combine(_error) { state, error -> state.copy(error = error) }
        .combine(_lastUpdated) { state, lastUpdated -> state.copy(lastUpdated = lastUpdated) }
        .stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = initialUiState
        )

    init {
        viewModelScope.launch {
            // The collector keeps _route equal to the repository selection, so any later selection
            // replaces a route set by reload.
            routeRepository.selectedRoute().collect {
                _route.emit(it)
            }
        }
        viewModelScope.launch {
            routeRepository.config().collect {
                _sectionedRoute.emit(it)
            }
        }
        viewModelScope.launch {
            _lastUpdated.emit(getLastUpdated())
        }
        // Keeps the bookmark flag of the selected route in sync with the stored bookmark
        viewModelScope.launch {
            // On each bookmark emission the current selection is read once and selected again as a
            // copy whose flag is true when getBookmark yields a non-null value. Nothing happens
            // when there is no selection.
            getBookmark().collect { bookmark ->
                routeRepository.selectedRoute().firstOrNull()
                    ?.copyAll {
                        isBookmarked = bookmark != null
                    }?.let {
                        routeRepository.select(it)
                    }
            }
        }
    }

    fun updateRoute(route: Route) {
        routeRepository.select(route)
    }

    fun selectedRoute(): Flow<Route> = routeRepository.selectedRoute()

    fun loadTripConfig(route: SectionedRoute) {
        // Blocks the calling thread until the history entry is added and the lookup returns, so
        // both are finished when the method returns.
        runBlocking {
            addRouteHistory(route)
            routeRepository.lookUp(route)
        }
    }

    fun loadDeparture(station: Station, showDeparture: () -> Unit) {
        viewModelScope.launch {
            // Without a delegate, neither the station is loaded nor the callback run; with one,
            // the callback runs only after loadStation returns.
            routeDelegate.getOrNull()?.also { delegate ->
                delegate.loadStation(station)
                showDeparture()
            }
        }
    }

    fun showTab(showPurchase: (PurchaseOption) -> Unit) {
        viewModelScope.launch {
            val delegate = routeDelegate.getOrNull() ?: return@launch

            // Only the first selected route is used. The delegate gets every product of it, and
            // the product at selectedProductIndex becomes the purchase option.
            val purchaseOption = routeRepository.selectedRoute()
                .map { route ->
                    val products = route.products.map { it.product }
                    delegate.prepareState(products)

                    val product = products[route.selectedProductIndex]

                    PurchaseOption(
                        product = product,
                        quantities = product.toQuantities(),
                    )
                }
                .firstOrNull()

            // The callback is skipped when the selection flow completes without a value.
            purchaseOption?.also {
                showPurchase(it)
            }
        }
    }

    fun save(route: Route?) {
        viewModelScope.launch {
            saveBookmark(route?.copyAll { isBookmarked = true })
        }
    }

    fun bookmarks(): Flow<Route?> = getBookmark()

    /**
     * Without a delegate the result is an empty flow that emits no count.
     */
    fun purchasedTickets(): Flow<Int> = routeDelegate.getOrNull()
        ?.activeTicketsIntents()
        ?.map { it.size }
        ?: flowOf()

    fun reload() = reload(_route.value)

    private fun reload(route: Route?) {
        // Refreshing is skipped when the feature flag disables updates or no route is shown yet.
        if (!appFeature.routeSearch.enableUpdate) return

        if (route == null) return

        viewModelScope.launch {
            // The refresh flow runs on Dispatchers.Default, and each state it emits is applied in
            // order by renderReloadState.
            refreshRoute(route)
                .flowOn(Dispatchers.Default)
                .collect {
                    renderReloadState(route, it)
                }
        }
    }

    private suspend fun renderReloadState(prevRoute: Route?, refreshedRoute: State<Route>) {
        when (refreshedRoute) {
            is State.Loading -> {
                _isLoading.emit(true)
                // A new attempt clears the error left by the previous one.
                _error.emit(null)
            }

            is State.Idle -> {
                _isLoading.emit(false)

                // A refresh marked as failed keeps the previous route and timestamp and only shows
                // the error.
                if (refreshedRoute.data?.refreshFailed == true) {
                    _error.emit(NoRefreshDataAvailableException())
                    return
                }

                _route.emit(refreshedRoute.data)
                // The timestamp is stored first and then read back, so the UI shows the stored
                // value.
                saveLastUpdated()
                _lastUpdated.emit(getLastUpdated())
            }

            is State.Error -> {
                _isLoading.emit(false)
                _error.emit(refreshedRoute.error)
            }
        }
    }
}
