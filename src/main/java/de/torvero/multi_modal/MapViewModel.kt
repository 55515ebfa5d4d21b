/*
 * Keeps the map's markers in step with the map objects reported for the visible region and the
 * chosen filters, and turns the UI's intents into screen state. Camera moves and filter choices go
 * to getMapObjects; each result comes back through markerState and renderMapResult, which draws
 * icon-less placeholder markers and emits them on _addMarker or _changeMarker. The screen collects
 * addMarker and changeMarker, and those redraw each marker with its loaded icon through the
 * callback they are given. The markers table is shared by rendering, icon loading, reset and
 * reservation updates, and every one of them runs in viewModelScope. The small state flows are
 * merged into the single state that the UI observes.
 */
package de.torvero.multi_modal

import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.config.AppFeature
import de.torvero.common.config.CompileConfig
import de.torvero.common.data.entity.Station
import de.torvero.common.location.GetCurrentLocation
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.entity.MapResponse
import de.torvero.common.map.domain.entity.MapRegion
import de.torvero.common.map.domain.use_case.GetMapObjects
import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.domain.use_case.GetMapFilters
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelection
import de.torvero.common.map_filter.domain.use_case.IsMapFilterSettingDefault
import de.torvero.common.map_icon.domain.use_case.GetMapIcon
import de.torvero.common.ui.util.getMarkerIconFromDrawable
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.geocoding.core.GetPlaceName
import de.torvero.map.core.delegate.MapCoreDelegate
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.model.IIcon
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.MapLayer
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import de.torvero.multi_modal.renderMapResult as renderMapResponse
import java.util.HashMap
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Some flows and the markers table are internal so that helpers in the same module
 * (RemoveIdsCollector, LayerInfoScope, the map rendering function) can read and write them.
 */
class MapViewModel @Inject constructor(
    private val compileConfig: CompileConfig,
    internal val getMapObjects: GetMapObjects,
    private val getMapIcon: GetMapIcon,
    private val getMapFilters: GetMapFilters,
    internal val getMapFiltersSelection: GetMapFiltersSelection,
    private val getCurrentLocation: GetCurrentLocation,
    private val isMapFilterSettingDefault: IsMapFilterSettingDefault,
    private val getPlaceName: GetPlaceName,
    internal val mapCoreDelegate: MapCoreDelegate,
    private val appFeature: AppFeature,
    private val multiModalDelegate: Optional<MultiModalNavigationDelegate>,
) : ViewModel() {

    /**
     * The bottom sheet value 6 here matches the default of _bottomSheetState, so the state does
     * not change on the first combine.
     */
    private val initialUiState = MapViewUiState(false, false, false, false, null, null, 6, true)

    /**
     * SharedFlows with no replay, here and below, drop any value emitted while no one collects it,
     * so the UI must already be subscribed to receive errors, layer info or custom markers.
     */
    internal val _error = MutableSharedFlow<Throwable>()
    val error = _error.asSharedFlow()

    internal val _layerInfo = MutableSharedFlow<MapLayer>()
    val layerInfo = _layerInfo.asSharedFlow()

    internal val _customMarker = MutableSharedFlow<Pair<Station, IMarker>>()
    val customMarker = _customMarker.asSharedFlow()

    private val _savedCameraPosition = MutableStateFlow<ICameraPosition?>(null)

    private val _realTimeCameraPosition = MutableStateFlow<ICameraPosition?>(null)

    /**
     * Seeded with 6, the same bottom sheet value as initialUiState.
     */
    private val _bottomSheetState = MutableStateFlow(6)

    /**
     * Keyed by map object id; each entry pairs the marker drawn on the map with the model it came
     * from, and every drawn marker must be removed from the map before its entry is dropped or
     * replaced.
     */
    internal val markers = HashMap<String, Pair<IMarker, MapObject.Marker>>()

    /**
     * A single collector in initReset listens here, so each emission clears every marker and
     * redraws from the latest result.
     */
    internal val _reset = MutableSharedFlow<Unit>()

    internal val _removeIds = MutableSharedFlow<List<String>>()

    internal val _addMarker = MutableSharedFlow<MapObject.Marker>()

    internal val _changeMarker = MutableSharedFlow<MapObject.Marker>()

    /**
     * Holds the id of the reserved marker, or null; getReserveIcon reads it to choose the icon.
     */
    internal val _changeReservationMarker = MutableStateFlow<String?>(null)

    internal val _currentLocation = MutableSharedFlow<Location>()
    val currentLocation = _currentLocation.asSharedFlow()

    private val _showVoi = MutableStateFlow(false)

    private val _showNextBike = MutableStateFlow(false)

    private val _isCargoBikeChecked = MutableStateFlow(false)

    /**
     * Holds the running cargo bike filter collection so that a new selection can cancel the
     * previous one.
     */
    private var cargoBikeJob: Job? = null

    internal val _showFilterButton = MutableStateFlow(false)

    internal val _isMapFilterDefaultSettings = MutableStateFlow(true)

    /**
     * Starts as ShowAllMarkers, so initShowFilterButton has a map action to combine with as soon
     * as filters arrive.
     */
    private val _intent = MutableStateFlow<MultiModalIntent>(MultiModalIntent.MapAction.ShowAllMarkers)

    /**
     * A StateFlow skips a value equal to the current one, so resetPdkLocation sets null in between
     * to let the same location be shown again; the public flow hides that null.
     */
    internal val _pdkLocation = MutableStateFlow<Location?>(null)
    val pdkLocation = _pdkLocation.filterNotNull()

    /**
     * The seed MutableStateFlow is never written again; each combine overwrites one field, so any
     * change in any source flow emits a new copy, and nothing runs unless the UI subscribes.
     */
    val state = MutableStateFlow(initialUiState)
        .combine(_showVoi) { state, isVoiChecked -> state.copy(showVoi = isVoiChecked) }
        .combine(_showNextBike) { state, isNbChecked -> state.copy(showNextBike = isNbChecked) }
        .combine(_isCargoBikeChecked) { state, isCargoChecked -> state.copy(isCargoBikeChecked = isCargoChecked) }
        .combine(_showFilterButton) { state, showFilterButton -> state.copy(showFilterButton = showFilterButton) }
        .combine(_savedCameraPosition) { state, cameraPosition -> state.copy(savedCameraPosition = cameraPosition) }
        .combine(_realTimeCameraPosition) { state, cameraPosition -> state.copy(realTimeCameraPosition = cameraPosition) }
        .combine(_bottomSheetState) { state, bottomSheetState -> state.copy(bottomSheetState = bottomSheetState) }
        .combine(_isMapFilterDefaultSettings) { state, isMapFilterDefaultSettings -> state.copy(isMapFilterDefaultSettings = isMapFilterDefaultSettings) }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    /**
     * Rendering happens only while this flow is collected, by RenderMapResult.kt, which clears the map on the
     * server's reset.
     */
    val markerState = getMapObjects.state().onEach { result -> renderMapResponse(result) }

    /**
     * All of these collectors start here and keep running until viewModelScope is cancelled.
     */
    init {
        initReset()
        initRemoveIds()
        initShowFilterButton()
        initMapFilterButton()
        initMultiModalNavigationDelegate()
    }

    override fun onCleared() {
        clear()
        super.onCleared()
    }

    /**
     * Removes every drawn marker from the map before emptying the table, so no marker is left on
     * the map without an entry.
     */
    fun clear() {
        markers.values.forEach { pair -> pair.first.remove() }
        markers.clear()
    }

    /**
     * Only hands the visible bounds and zoom to getMapObjects; the objects for the region come
     * back later through markerState.
     */
    fun onCameraChanged(latitudeNorth: Double, latitudeSouth: Double, longitudeEast: Double, longitudeWest: Double, zoom: Double) =
        viewModelScope.launch {
            getMapObjects.update(
                MapRegion(
                    latitudeNorth = latitudeNorth,
                    latitudeSouth = latitudeSouth,
                    longitudeEast = longitudeEast,
                    longitudeWest = longitudeWest,
                    zoom = zoom,
                )
            )
        }

    /**
     * Returns a cold flow: icons load only while the UI collects it, and each marker emitted by
     * renderMapResult is swapped from its placeholder to an icon marker drawn through
     * addMarkerToMap.
     */
    fun addMarker(addMarkerToMap: (IMarkerOptions) -> IMarker) =
        _addMarker.onEach { marker ->
            loadIconAddMarker(marker, addMarkerToMap)
        }

    fun changeMarker(addMarkerToMap: (IMarkerOptions) -> IMarker) =
        _changeMarker.onEach { marker ->
            loadIconChangeMarker(marker, addMarkerToMap)
        }

    /**
     * Searches every entry linearly, comparing with equals, and returns null for a marker that is
     * not in the table, such as a custom long-press marker.
     */
    fun findMapObject(marker: IMarker) = markers.entries.find { it.value.first == marker }?.value?.second

    fun getLayerInfo(flow: Flow<MapLayer?>) =
        viewModelScope.launch {
            with(LayerInfoScope(flow, this@MapViewModel)) { execute() }
        }

    /**
     * Only these two reset the markers; for a PDK location the markers are reset before the
     * location is published.
     */
    fun mapAction(intent: MultiModalIntent.MapAction) = viewModelScope.launch {
        // The reset runs before handleMapAction, so the new action works on a cleared map.
        when (intent) {
            is MultiModalIntent.MapAction.ShowAllMarkers -> {
                // Clearing the real-time camera position also clears the value handed to the
                // navigation delegate.
                _realTimeCameraPosition.emit(null)
                _reset.emit(Unit)
            }

            is MultiModalIntent.MapAction.ShowPdkLocation -> {
                _realTimeCameraPosition.emit(null)
                _reset.emit(Unit)
                _pdkLocation.emit(intent.location)
            }

            else -> Unit
        }
        // the map objects follow the filters of the action (MapActionHandler)
        handleMapAction(intent)
    }

    /**
     * The POI filter is added on top of the user's choice whenever the app feature enables it.
     */
    fun useFilter(filters: List<MapFilter>) = viewModelScope.launch {
        getMapObjects.update(filters.addPoi())
    }

    /**
     * Starts a new collector on every call; each location is forwarded, and is lost when no one
     * collects currentLocation.
     */
    fun loadCurrentLocation() = viewModelScope.launch {
        getCurrentLocation().collect { location ->
            _currentLocation.emit(location)
        }
    }

    /**
     * The name lookup and building of the station and marker options run on Dispatchers.Default,
     * while the addMarker callback runs in the collecting coroutine; one custom marker is emitted
     * for each name the lookup emits.
     */
    fun addCustomMarker(context: Context, coordinate: ILatLng, addMarker: (IMarkerOptions) -> IMarker) = viewModelScope.launch {
        getPlaceName(coordinate.latitude, coordinate.longitude)
            .map { name ->
                generateStation(
                    latLng = coordinate,
                    title = name
                ) to context.toMarkerOptions(
                    coordinate = coordinate,
                    name = name
                )
            }.flowOn(Dispatchers.Default)
            .collect { (station, markerOptions) ->
                _customMarker.emit(station to addMarker(markerOptions))
            }
    }

    /**
     * The returned job replaces cargoBikeJob only after the previous job is cancelled, so just the
     * latest selection keeps pushing filters when getMapFilters emits again.
     */
    fun selectCargoBike(checked: Boolean) =
        viewModelScope.launch {
            _isCargoBikeChecked.emit(checked)
            filterNextBike(checked).collect { filters ->
                getMapObjects.update(filters.addPoi())
            }
        }.also { job ->
            cargoBikeJob?.cancel()
            cargoBikeJob = job
        }


    /**
     * Selects filters by id prefix, for example with true, an id such as "nextbike_cargo_1" is
     * kept and "nextbike_normal_1" is dropped.
     */
    internal fun filterNextBike(isCargoBike: Boolean) = useMapFilter(
        if (isCargoBike)
            "nextbike_cargo"
        else
            "nextbike_normal"
    )

    /**
     * Both flags come from the same intent, so at most one is true; for example, ShowVoi gives
     * showVoi true and showNextBike false. The intent goes to _intent only after both flags are
     * set.
     */
    fun handleMultiModalIntent(intent: MultiModalIntent) =
        viewModelScope.launch {
            _showNextBike.emit(intent is MultiModalIntent.MapAction.ShowNextBike)
            _showVoi.emit(intent is MultiModalIntent.MapAction.ShowVoi)
            _intent.emit(intent)
        }

    fun saveCameraPosition(position: ICameraPosition) =
        viewModelScope.launch {
            _savedCameraPosition.emit(position)
        }

    /**
     * Null is allowed here, so the UI can clear the real-time position.
     */
    fun saveRealTimeCameraPosition(position: ICameraPosition?) =
        viewModelScope.launch {
            _realTimeCameraPosition.emit(position)
        }

    fun saveBottomSheetState(state: Int) =
        viewModelScope.launch {
            _bottomSheetState.emit(state)
        }

    fun isProduction() = compileConfig.isProduction

    /**
     * Each call runs in its own coroutine. When the table is empty, the result is treated as a
     * full draw: only its added markers are drawn, and its removals and changes are ignored.
     * Otherwise the result is applied as a diff against the table.
     */
    private fun renderMapResult(result: Result<MapResponse>) = viewModelScope.launch {
        result.onSuccess { mapResponse ->
            if (markers.isEmpty())
                // Each placeholder is drawn without an icon and stored before its emission, so
                // loadIconAddMarker finds it and replaces it.
                mapResponse.add.filterIsInstance<MapObject.Marker>().map { marker ->
                    marker.id to Pair(mapCoreDelegate.marker(marker.toMarkerOptions(null)), marker)
                }.also { markers.putAll(it) }.forEach { marker ->
                    _addMarker.emit(marker.second.second)
                } else {
                // Each removed id is forwarded on its own, and initRemoveIds hands it to
                // RemoveIdsCollector, which finds it already gone.
                mapResponse.removeIds.forEach { id ->
                    markers.remove(id)?.first?.remove()
                    _removeIds.emit(listOf(id))
                }
                // Ids already in the table are skipped, so a repeated add does not draw a second
                // marker.
                mapResponse.add.filterIsInstance<MapObject.Marker>().forEach { marker ->
                    if (markers[marker.id] == null) {
                        markers[marker.id] = Pair(mapCoreDelegate.marker(marker.toMarkerOptions(null)), marker)
                        _addMarker.emit(marker)
                    }
                }
                // Changes for unknown ids are dropped; known ones are redrawn through
                // changeMarker.
                mapResponse.change.filterIsInstance<MapObject.Marker>().forEach { marker ->
                    if (markers[marker.id] != null) {
                        _changeMarker.emit(marker)
                    }
                }
            }
        }.onFailure { error ->
            _error.emit(error)
        }
    }

    /**
     * Calling first() also runs markerState's onEach for that result. Because the table was just
     * emptied, renderMapResult does a full draw of it.
     */
    private fun initReset() = viewModelScope.launch {
        _reset.collect {
            markers.values.forEach { it.first.remove() }
            markers.clear()
            renderMapResult(markerState.first())
        }
    }

    /**
     * A known id is marked reserved, the latest result is rendered again and that marker's icon is
     * reloaded with the reserved suffix; an unknown id does nothing. A null id clears the
     * reservation and redraws every marker. The render and the icon load each start their own
     * coroutine.
     */
    fun updateReserveMarker(id: String?, addMarkerToMap: (IMarkerOptions) -> IMarker) {
        viewModelScope.launch {
            // also returns the id itself, so the run branch is taken only for a null id and not
            // for an unknown one.
            id?.also { markerId ->
                markers[markerId]?.also {
                    _changeReservationMarker.emit(markerId)
                    renderMapResult(markerState.first())
                    it.second.let { marker -> loadIconChangeMarker(marker, addMarkerToMap) }
                }
            } ?: run {
                markers.values.forEach { pair ->
                    pair.first.remove()
                }
                markers.clear()
                _changeReservationMarker.emit(null)
                renderMapResult(markerState.first())
            }
            // Makes the launched block return Unit whichever branch ran.
            Unit
        }
    }

    private fun initRemoveIds() = viewModelScope.launch {
        _removeIds.collect(RemoveIdsCollector(this@MapViewModel))
    }

    /**
     * combine emits only after both flows have a value. Non-map intents are filtered out, so they
     * leave the button as it was; it shows only for ShowAllMarkers, whose markers follow the
     * chosen filters, and only when filters exist.
     */
    private fun initShowFilterButton() = viewModelScope.launch {
        combine(
            _intent.asStateFlow()
                .filter { intent -> // only map actions are taken into account
                    intent is MultiModalIntent.MapAction
                },
            getMapFilters.invoke(),
        ) { intent, mapFilters ->
            intent to mapFilters
        }.flowOn(Dispatchers.Default)
            .collect { (intent, mapFilters) ->
                _showFilterButton.emit(intent is MultiModalIntent.MapAction.ShowAllMarkers && mapFilters.isNotEmpty())
            }
    }

    /**
     * Mirrors whether the filter settings are at their defaults, checked off the main thread.
     */
    private fun initMapFilterButton() = viewModelScope.launch {
        isMapFilterSettingDefault.invoke().flowOn(Dispatchers.Default).collect { isMapFilterSettingDefault ->
            _isMapFilterDefaultSettings.emit(isMapFilterSettingDefault)
        }
    }

    /**
     * Without an icon argument the options carry no icon, which gives the placeholder drawn by
     * renderMapResult.
     */
    internal fun MapObject.Marker.toMarkerOptions(icon: IIcon? = null): IMarkerOptions = mapCoreDelegate.markerOptions(
        name,
        mapCoreDelegate.latLng(latitude, longitude),
        icon,
        secondaryName
    )

    /**
     * If the long-press drawable cannot be loaded, the marker options carry no icon.
     */
    internal fun Context.toMarkerOptions(coordinate: ILatLng, name: String): IMarkerOptions = mapCoreDelegate.markerOptions(
        name,
        mapCoreDelegate.latLng(coordinate.latitude, coordinate.longitude),
        longPressMarker(this)?.let { drawable ->
            mapCoreDelegate.icon(getMarkerIconFromDrawable(drawable))
        }
    )

    // keeps only the map filters whose id starts with the given prefix
    internal fun useMapFilter(prefix: String) =
        getMapFilters.invoke().map { filters ->
            filters.filter { filter -> filter.id.startsWith(prefix) }
        }

    /**
     * The id puts longitude before latitude; for latitude 52.5 and longitude 13.4 it is
     * "13.4:52.5:WGS84[DD.DDDDD]".
     */
    internal fun generateStation(latLng: ILatLng, title: String) =
        Station(
            id = "${latLng.longitude}:${latLng.latitude}:WGS84[DD.DDDDD]",
            latitude = latLng.latitude,
            longitude = latLng.longitude,
            type = Station.Type.Coordinate,
            name = title,
            fullAddress = null,
            matchQuality = 100,
            distance = 0,
        )

    /**
     * Going through a set drops filters that compare equal, and the POI filter is added only once
     * even if the list already has it; the insertion order is kept.
     */
    internal fun List<MapFilter>.addPoi() = this.run {
        toMutableSet().also { filters ->
            if (appFeature.routeSearch.showPoi)
                filters.add(MapFilter("poi", "Points of Interest", "filter_poi"))
        }.toList()
    }

    /**
     * getMapIcon may emit more than once; each bitmap removes the marker drawn for this id and
     * draws a new one, and a null bitmap gives a marker without an icon.
     */
    private fun loadIconAddMarker(marker: MapObject.Marker, addMarkerToMap: (IMarkerOptions) -> IMarker) = viewModelScope.launch {
        getReserveIcon(marker).let { id ->
            getMapIcon(id).collect { bitmap ->
                marker.toMarkerOptions(bitmap?.let { mapCoreDelegate.icon(it) }).let { markerOptions ->
                    markers.remove(marker.id)?.also {
                        it.first.remove()
                    }
                    // Stores the marker drawn by the UI callback, so later removals and
                    // findMapObject use that marker rather than the placeholder.
                    markers[marker.id] = Pair(addMarkerToMap(markerOptions), marker)
                }
            }
        }
    }

    /**
     * Follows the same steps as loadIconAddMarker; it is internal because updateReserveMarker and
     * changeMarker both call it.
     */
    internal fun loadIconChangeMarker(marker: MapObject.Marker, addMarkerToMap: (IMarkerOptions) -> IMarker) = viewModelScope.launch {
        getReserveIcon(marker).let { id ->
            getMapIcon(id).collect { bitmap ->
                marker.toMarkerOptions(bitmap?.let { mapCoreDelegate.icon(it) }).let { markerOptions ->
                    markers.remove(marker.id)?.also {
                        it.first.remove()
                    }
                    markers[marker.id] = Pair(addMarkerToMap(markerOptions), marker)
                }
            }
        }
    }

    /**
     * Only the marker whose id equals the reserved id gets the suffix; for example, iconId "bike"
     * becomes "bike_reserved" for that marker and stays "bike" for all others or when nothing is
     * reserved.
     */
    private fun getReserveIcon(marker: MapObject.Marker) =
        _changeReservationMarker.value?.let { id ->
            id == marker.id
        }?.let { isReserved ->
            if (isReserved) marker.iconId + "_reserved"
            else marker.iconId
        } ?: marker.iconId

    private fun longPressMarker(context: Context) = ContextCompat.getDrawable(context, R.drawable.ic_map_long_press_marker)

    /**
     * Without a delegate nothing is collected, and the bottom sheet and the real-time camera
     * position change only through the save methods.
     */
    private fun initMultiModalNavigationDelegate() {
        multiModalDelegate.ifPresent { delegate ->
            viewModelScope.launch {
                // The delegate sees the live camera position and bottom sheet state, and its
                // commands are applied back to the same flows or reset the map.
                delegate.setState(_realTimeCameraPosition.asStateFlow(), _bottomSheetState.asStateFlow())
                    .collect { command ->
                        when (command) {
                            is MultiModalNavigationDelegate.Command.ChangeBottomSheetState ->
                                _bottomSheetState.emit(command.state)

                            is MultiModalNavigationDelegate.Command.AnimateToMapRegion ->
                                _reset.emit(Unit)

                            is MultiModalNavigationDelegate.Command.ShowPdkLocation -> {
                                // Markers are cleared before the location is published, the same
                                // order that mapAction uses.
                                _reset.emit(Unit)
                                _pdkLocation.emit(command.location)
                            }

                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * After null, pdkLocation emits nothing, but the next location is passed on even if it equals
     * the last one.
     */
    fun resetPdkLocation() = viewModelScope.launch {
        _pdkLocation.emit(null)
    }
}
