/*
 * Turns the repository's selected route into rendered map content and exposes it, together with a
 * flex-zone flag, as one UI state. It also keeps a lookup from drawn markers back to their
 * stations. In init the selected route is collected twice: once rendered without waiting-time legs
 * into the content flow, and once to set the flex-zone flag from whether the route has a bike
 * item. The combined state runs only while the UI is subscribed and starts from an empty state.
 * addMarkers must be called before getStation can resolve a marker, and each call replaces the
 * previous lookup.
 */
package de.torvero.route.ui.map.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station
import de.torvero.common.data.entity.TransportType
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.MapLayer
import de.torvero.map.core.ui.render.RouteMapRender
import de.torvero.route.data.repository.RouteRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RouteDetailsMapViewModel @Inject internal constructor(
    private val routeMapRender: RouteMapRender,
    private val routeRepository: RouteRepository,
) : ViewModel() {
    private val initialUiState = RouteMapUiState(
        null, false,
    )

    private val _content: MutableStateFlow<RouteMapRender.MapContent?> =
        MutableStateFlow(null)
    private val _setShowFlexZone = MutableStateFlow(false)
    private val _realTimeCameraPosition = MutableStateFlow<ICameraPosition?>(null)
    val realTimeCameraPosition = _realTimeCameraPosition

    /**
     * The inner combine's first source is a fixed flow holding initialUiState, so each emission
     * rebuilds the state from the content and the flag alone, and no other field can change.
     */
    val state: StateFlow<RouteMapUiState> = combine(
        combine(
            MutableStateFlow(initialUiState),
            _content,
        ) { uiState, settings ->
            uiState.copy(content = settings)
        },
        _setShowFlexZone,
    ) { state, setShowFlexZone ->
        state.copy(
            shouldShowFlexZone = setShowFlexZone,
        )
    }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            routeRepository.selectedRoute()
                .map { it.removeWaitingTime() }
                .map { routeMapRender.render(it) }
                .collect(_content::emit)
        }
        viewModelScope.launch {
            routeRepository.selectedRoute().collect {
                _setShowFlexZone.emit(it.bikeItem != null)
            }
        }
    }

    /**
     * Keyed by station, so if two pairs share an equal station, only the marker added last is
     * kept.
     */
    private val map = HashMap<Station, IMarker>()
    override fun onCleared() {
        map.clear()
        super.onCleared()
    }

    fun addMarkers(list: List<Pair<IMarkerOptions, Station>>?, addMarker: (IMarkerOptions) -> IMarker) {
        map.clear()
        list?.forEach {
            val marker = addMarker(it.first)
            map[it.second] = marker
        }
    }

    /**
     * Scans every entry and compares markers with equals; it returns null when the marker was not
     * added by the latest addMarkers call.
     */
    fun getStation(marker: IMarker): Station? {
        return map.filter {
            it.value == marker
        }.firstNotNullOfOrNull { it.key }
    }

    fun saveRealTimeCameraPosition(position: ICameraPosition?) = viewModelScope.launch {
        _realTimeCameraPosition.emit(position)
    }

    private val _layerInfo = MutableSharedFlow<MapLayer>()
    val layerInfo = _layerInfo.asSharedFlow()
    /**
     * Each call starts a new collector and null layers are dropped; collectLatest cancels a
     * pending emit when a newer layer arrives.
     */
    fun getLayerInfo(flow: Flow<MapLayer?>) = viewModelScope.launch {
        flow.filterNotNull()
            .flowOn(Dispatchers.Default)
            .collectLatest {
                _layerInfo.emit(it)
            }
    }

    /**
     * Keeps every partial route except waiting-time ones, so the renderer never receives them.
     */
    private fun Route.removeWaitingTime() =
        copy(partialRoutes = partialRoutes.filter { it.type != TransportType.WAITING_TIME })
}
