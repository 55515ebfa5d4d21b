/*
 * Mirrors the repository's selected departure into one UI state and refreshes its route on a
 * timer. Five private state flows (departure, time, loading, error, last-updated text) are
 * combined into `state`, which is shared while the UI is subscribed. A 30-second ticker calls
 * `refresh`, and a refresh runs under a mutex, feeds each reload state to `renderReloadState`
 * until the flow reaches idle, and then restarts the ticker. `onPaused` and `onCleared` cancel the
 * current ticker.
 */
package de.torvero.departure.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station
import de.torvero.common.exceptions.NoRefreshDataAvailableException
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.repository.DepartureRepository
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.departure.delegate.DepartureDomainDelegate
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DepartureDetailViewModel @Inject constructor(
    private val repository: DepartureRepository,
    private val departureDelegate: Optional<DepartureDelegate>,
    private val departureDomainDelegate: Optional<DepartureDomainDelegate>,
) : ViewModel() {

    /**
     * The current ticker, replaced by `restartTicker` and cancelled by `onPaused` and `onCleared`.
     */
    private var _tickerChannel: ReceiveChannel<Unit>? = null

    private val initialUiState = DepartureDetailUiState(null, LocalDateTime.now())

    private val _departure = MutableStateFlow<Departure?>(null)
    private val _time = MutableStateFlow(LocalDateTime.now())

    private val _isLoading = MutableStateFlow(false)

    private val _error = MutableStateFlow<Throwable?>(null)

    private val _lastUpdated = MutableStateFlow<String?>(null)

    /**
     * Serializes refreshes: a second call suspends until the first has finished, including its 200
     * ms delay and ticker restart.
     */
    private val syncRefreshConcurrentMutex = Mutex()

    /**
     * UI state exposed to the UI
     */
    val state: StateFlow<DepartureDetailUiState> = MutableStateFlow(initialUiState).combine(_departure) { state, departure ->
        state.copy(departure = departure)
    }.combine(_time) { state, time ->
        state.copy(time = time)
    }.combine(_isLoading) { state, isLoading ->
        state.copy(isLoading = isLoading)
    }.combine(_error) { state, error ->
        state.copy(error = error)
    }.combine(_lastUpdated) { state, lastUpdated ->
        state.copy(lastUpdated = lastUpdated)
    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        initialValue = initialUiState
    )

    init {
        viewModelScope.launch {
            repository.selectedDeparture().collect {
                _departure.emit(it)
            }
        }
        viewModelScope.launch {
            // The last-updated text is read once here and is only set again after a successful
            // reload in `renderReloadState`.
            _lastUpdated.emit(departureDomainDelegate.getOrNull()?.lastDepartureUpdated)
        }

        restartTicker()
    }

    override fun onCleared() {
        super.onCleared()
        _tickerChannel?.cancel()
    }

    /**
     * Load the given station through the departure delegate in viewModelScope.
     */
    fun loadDeparture(station: Station) {
        // This does nothing without a delegate.
        viewModelScope.launch {
            departureDelegate.getOrNull()?.loadStation(station)
        }
    }

    /**
     * Called by each ticker tick; it works from whatever route the current departure holds.
     */
    fun refresh() {
        val route = _departure.value?.route
        if (route == null) {
            // The ticker is restarted so a later tick tries again.
            restartTicker()
            return
        }
        refresh(route)
    }

    /**
     * Fetch the latest departure and update the UI state.
     */
    fun refresh(route: Route) = departureDomainDelegate.orElse(null)?.run {
        // Without the domain delegate the `run` block is skipped, so nothing is fetched and the
        // ticker is not restarted; otherwise the launched Job is returned.
        viewModelScope.launch {
            syncRefreshConcurrentMutex.withLock {
                val departureFlow = refreshRoute(route)
                // Every emitted state, including the first Idle, is rendered, and collection stops
                // at that Idle; a flow that ends without Idle still reaches the time update below.
                departureFlow.flowOn(Dispatchers.Default)
                    .onEach { renderReloadState(it) }
                    .firstOrNull { it.isIdle() }
                _time.emit(LocalDateTime.now())

                delay(200)

                restartTicker()
            }
        }
    }

    private fun restartTicker() {
        val oldVal = _tickerChannel
        // Only the first tick is consumed, so each ticker triggers at most one refresh: restarting
        // at t=0 refreshes near 30 s, and that refresh starts a new ticker for about 30 s after it
        // ends.
        _tickerChannel = ticker(delayMillis = 30000, initialDelayMillis = 30000).apply {
            viewModelScope.launch {
                consumeAsFlow().firstOrNull()
                refresh()
            }
        }
        // The old ticker is cancelled only after the new one is stored, so at most one ticker
        // stays active.
        oldVal?.cancel()
    }

    /**
     * Render the state of the reload
     */
    private suspend fun renderReloadState(it: State<Route>) {
        when (it) {
            is State.Loading -> {
                _isLoading.emit(true)
                _error.emit(null)
            }

            is State.Idle -> {
                _isLoading.emit(false)
                // On a failed refresh the departure is left unchanged, and only the error is set.
                if (it.data?.refreshFailed == true) {
                    _error.emit(NoRefreshDataAvailableException())
                } else {
                    // If no departure is loaded this emits null again, but the last-updated time
                    // is still saved.
                    _departure.emit(_departure.value?.copy(route = it.data))
                    departureDomainDelegate.getOrNull()?.saveLastDepartureUpdated()
                    _lastUpdated.emit(departureDomainDelegate.getOrNull()?.lastDepartureUpdated)
                }
            }

            is State.Error -> {
                _isLoading.emit(false)
                _error.emit(it.error)
            }
        }
    }

    /**
     * Stops periodic refreshes until a later `refresh` restarts the ticker.
     */
    fun onPaused() {
        _tickerChannel?.cancel()
    }
}
