/*
 * Drives the map on a departure detail screen. At creation it collects the repository's selected
 * departure, renders its route with routeMapRender and publishes the result as state. Callers add
 * markers through their own callback, and each marker is stored with its Station so getStation can
 * find the station for a tapped marker. loadTripConfig records a route through the optional
 * delegate before calling showRoute.
 */
package de.torvero.departure.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.Station
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.departure.data.repository.DepartureRepository
import de.torvero.departure.delegate.DepartureDelegate
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.ui.render.RouteMapRender
import java.util.HashMap
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DepartureDetailMapViewModel @Inject constructor(
    private val routeMapRender: RouteMapRender,
    private val repository: DepartureRepository,
    private val departureDelegate: Optional<DepartureDelegate>
) : ViewModel() {
    private val initialUiState =
        DepartureMapUiState(null)
    private val _state = MutableStateFlow(initialUiState)
    /**
     * Exposes _state in viewModelScope, started per whileUiSubscribed, with null content as its
     * first value.
     */
    val state = _state.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    /**
     * Filled by addMarkers and read by getStation; a null Station is a valid key, and a later
     * marker for the same station replaces the earlier one.
     */
    private val map = HashMap<Station?, IMarker>()

    init {
        // Render the route of the selected departure
        viewModelScope.launch {
            // A departure with no route, or whose render yields null, is dropped by filterNotNull,
            // so the last rendered content stays.
            repository.selectedDeparture().map { dep ->
                dep.route?.let { routeMapRender.render(it) }
            }.filterNotNull().collect {
                _state.emit(DepartureMapUiState(it))
            }
        }
    }

    override fun onCleared() {
        map.clear()
        super.onCleared()
    }

    fun addMarkers(list: List<Pair<IMarkerOptions, Station?>>?, addMarker: (IMarkerOptions) -> IMarker) {
        // Clearing first makes each call replace the marker set; a null list leaves it empty.
        map.clear()
        list?.forEach { marker ->
            val addedMarker = addMarker.invoke(marker.first)
            map[marker.second] = addedMarker
        }
    }

    fun loadTripConfig(
        route: SectionedRoute,
        showRoute: () -> Unit
    ) {
        // showRoute runs in viewModelScope once addRouteHistory returns; with no delegate, it is
        // never called.
        viewModelScope.launch {
            val delegate = departureDelegate.getOrNull() ?: return@launch
            delegate.addRouteHistory(route)
            showRoute.invoke()
        }
    }

    /**
     * Scans every entry for an equal marker; returns null if none matches or its key is null.
     */
    fun getStation(marker: IMarker) =
        map.filterValues { it == marker }.entries.firstNotNullOfOrNull { it.key }
}
