/*
 * Drives a route-results list screen by keeping one MutableStateFlow per UI field plus a list of
 * ModalUiState entries, one per modal type, each with its own loading flag, data and error. The
 * field flows are combined into a single RoutesListUiState. A load starts when a LoadingMode is
 * sent into a channel. observeLoadingData then reads the trip config once, resolves a
 * current-location endpoint if needed, and requests routes for each type in turn. Every result
 * goes through renderRouteResponseState. The init block launches every observer in viewModelScope,
 * so they live as long as the ViewModel.
 */
package de.torvero.route.ui.list.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.config.AppFeature
import de.torvero.common.data.State
import de.torvero.common.data.State.Error
import de.torvero.common.data.State.Idle
import de.torvero.common.data.State.Loading
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.ModalType
import de.torvero.common.data.util.isCurrentLocation
import de.torvero.common.data.util.toLocalDateTime
import de.torvero.common.data.util.toSectionedRouteStation
import de.torvero.common.location.GetCurrentLocation
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.isLocationPermissionGranted
import de.torvero.common.ui.util.isLocationSettingEnabled
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.route.R
import de.torvero.route.data.repository.RouteRepository
import de.torvero.route.delegate.RouteDomainDelegate
import de.torvero.route.domain.use_case.AddRouteHistory
import de.torvero.route.domain.use_case.GetBookmark
import de.torvero.route.domain.use_case.GetFavoriteRoutes
import de.torvero.route.domain.use_case.GetRouteSetting
import de.torvero.route.domain.use_case.IsSearchSettingsDefault
import de.torvero.route.domain.use_case.SaveLastUpdated
import de.torvero.route.domain.use_case.SetFavoriteRoute
import de.torvero.route.ui.list.model.LoadingMode.AllTypes
import de.torvero.route.ui.list.model.LoadingMode.WithType
import de.torvero.route.ui.list.model.LoadingMode.WithTypes
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * Optional delegates let features be absent: every use goes through getOrNull, and the work that
 * needs a delegate is skipped when it is empty.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RoutesListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val routeRepository: RouteRepository,
    private val getRouteSettings: GetRouteSetting,
    private val getCurrentLocation: GetCurrentLocation,
    internal val addRouteHistory: AddRouteHistory,
    private val isSearchSettingsDefault: IsSearchSettingsDefault,
    private val setFavoriteRoute: SetFavoriteRoute,
    private val getFavoriteRoutes: GetFavoriteRoutes,
    private val routeDelegate: Optional<RouteDelegate>,
    internal val routeDomainDelegate: Optional<RouteDomainDelegate>,
    private val saveLastUpdated: SaveLastUpdated,
    private val getBookmark: GetBookmark,
    appFeature: AppFeature,
) : ViewModel() {

    /**
     * Set from outside and cleared by reloadAll; select uses it to decide whether the tapped route
     * is marked as bookmarked.
     */
    internal var bookmark: RouteListBookmark? = null

    /**
     * The order of this list is the order in which an AllTypes load requests types, because
     * allModalTypes maps it as is. OEPNV comes first and is the only entry selected at start.
     */
    private val defaultUiStates = if (appFeature.enableIntermodal) {
        listOf(
            RoutesListUiState.ModalUiState(
                R.string.intermodal_public_transport,
                ModalType.OEPNV,
                isSelected = true,
                animationRawRes = R.raw.load_route_with_public_transport
            ),
            RoutesListUiState.ModalUiState(
                R.string.intermodal_bike_public_transport,
                ModalType.INTER,
                animationRawRes = R.raw.load_route_with_vag_rad_transport
            ),
        )
    } else {
        listOf(
            RoutesListUiState.ModalUiState(
                R.string.intermodal_public_transport,
                ModalType.OEPNV,
                isSelected = true,
            ),
        )
    }

    /**
     * The arguments are positional, but each field flow below reads its start value back from this
     * object by name, so the flows begin in step with it.
     */
    private val initialUiState = RoutesListUiState(
        null,
        null,
        null,
        false,
        true,
        true,
        null,
        false,
        true,
        true,
        false,
        defaultUiStates,
    )

    internal val _origin = MutableStateFlow(initialUiState.origin)

    internal val _destination = MutableStateFlow(initialUiState.destination)

    internal val _via = MutableStateFlow(
        initialUiState.via
    )

    internal val _isFavorite = MutableStateFlow(initialUiState.isFavorite)
    internal val _isDepartureTime = MutableStateFlow(initialUiState.isDepartureTime)
    internal val _isDefaultSettings = MutableStateFlow(initialUiState.isDefaultSettings)
    internal val _date = MutableStateFlow(initialUiState.date)
    private val _setEmptyResult = MutableStateFlow(initialUiState.isEmptyResult)
    private val _setLocationPermissionGranted = MutableStateFlow(initialUiState.isLocationPermissionGranted)
    private val _setLocationSettingEnabled = MutableStateFlow(initialUiState.isLocationSettingEnabled)
    internal val _isEarlyOrLaterLoading = MutableStateFlow(initialUiState.isEarlyOrLaterLoading)

    /**
     * Per-type tab state lives here. mapUiStateByType and renderLoadingByType read it directly,
     * while renderSelectedType, allModalTypes and modalUiStateByType read it through state.value.
     */
    internal val _setModalUiStateList = MutableStateFlow(initialUiState.modalUiStateList)

    /**
     * A rendezvous channel, so send suspends until the loader's collector takes the mode.
     * consumeAsFlow allows a single collector, which is observeLoadingData.
     */
    private val _loadAction = Channel<LoadingMode>()
    private val loadAction = _loadAction.consumeAsFlow()

    /**
     * Stays -1 until select is first called.
     */
    internal var currentPosition = -1
    /**
     * Mirrors the selected tab; observeCurrentModalType keeps it updated.
     */
    internal var currentModalType = ModalType.OEPNV

    /**
     * A null value means no popup. It receives the errors from earlier/later loads, which keep the
     * existing rows instead of showing a tab error.
     */
    val showPopupError = MutableStateFlow<Throwable?>(null)

    /**
     * The seed MutableStateFlow never changes, so each combine step only overwrites one field of
     * the state. All sources are StateFlows that already hold a value, so the first combined value
     * comes at once. Through stateIn, state.value follows these flows only while whileUiSubscribed
     * keeps the upstream collected; otherwise it keeps the last or initial value.
     */
    val state: StateFlow<RoutesListUiState> =
        MutableStateFlow(initialUiState)
            .combine(_origin) { uiState, origin -> uiState.copy(origin = origin) }
            .combine(_destination) { uiState, destination -> uiState.copy(destination = destination) }
            .combine(_via) { uiState, via -> uiState.copy(via = via) }
            .combine(_isFavorite) { uiState, isFavorite -> uiState.copy(isFavorite = isFavorite) }
            .combine(_isDefaultSettings) { uiState, isDefault -> uiState.copy(isDefaultSettings = isDefault) }
            .combine(_isDepartureTime) { uiState, isDeparture -> uiState.copy(isDepartureTime = isDeparture) }
            .combine(_date) { uiState, date -> uiState.copy(date = date) }
            .combine(_setEmptyResult) { uiState, isEmpty -> uiState.copy(isEmptyResult = isEmpty) }
            .combine(_setLocationPermissionGranted) { uiState, isGranted ->
                uiState.copy(isLocationPermissionGranted = isGranted)
            }
            .combine(_setLocationSettingEnabled) { uiState, isEnabled ->
                uiState.copy(isLocationSettingEnabled = isEnabled)
            }
            .combine(_isEarlyOrLaterLoading) { uiState, isLoading -> uiState.copy(isEarlyOrLaterLoading = isLoading) }
            .combine(_setModalUiStateList) { uiState, list -> uiState.copy(modalUiStateList = list) }
            .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    /**
     * Each observer runs in its own coroutine. A reloadAll sent before the loader collects is not
     * lost, because send waits for the receiver.
     */
    init {
        observeSelectedStationChange()
        observeAddCurrentRouteToHistory()
        observeCurrentRouteIsFavorite()
        observeCurrentSettingIsDefault()
        observeFreeMinutesFromAggregation()
        observeLoadingData()
        observeRouteConfigChanges()
        observeBookmarkChanges()
        observeCurrentModalType()
    }

    /**
     * Each login state change starts the aggregation flow. flatMapConcat runs these one after
     * another, so a new login state waits until the previous aggregation completes.
     */
    private fun observeFreeMinutesFromAggregation() = viewModelScope.launch {
        routeDelegate.getOrNull()
            ?.onLoginStateChanged()
            ?.flatMapConcat { FreeMinutesAggregationFlow(this@RoutesListViewModel)() }
            ?.collect(FreeMinutesCollector(this@RoutesListViewModel))
    }

    /**
     * The three callbacks write origin, destination and stop-over, in that order, after converting
     * the station to a route station.
     */
    private fun observeSelectedStationChange() = viewModelScope.launch {
        routeDelegate.getOrNull()?.selectedStation(
            { station -> routeRepository.changeOrigin(station.toSectionedRouteStation()) },
            { station -> routeRepository.changeDestination(station.toSectionedRouteStation()) },
            { station -> routeRepository.changeStopOver(station.toSectionedRouteStation()) },
        )
    }

    /**
     * Only origin and destination are kept, so distinctUntilChanged ignores changes to via, time
     * or settings. A history entry is added only when the origin/destination pair differs from the
     * previous one.
     */
    private fun observeAddCurrentRouteToHistory() = viewModelScope.launch {
        routeRepository.config()
            .map { route -> SectionedRoute(origin = route.origin, destination = route.destination) }
            .distinctUntilChanged()
            .collect { route -> addRouteHistory(route) }
    }

    /**
     * A route is a favorite when origin and destination are the same trip. Via is ignored.
     */
    private fun observeCurrentRouteIsFavorite() = viewModelScope.launch {
        // Recomputed on the Default dispatcher whenever origin, destination or the favorites list
        // changes.
        combine(
            _origin,
            _destination,
            getFavoriteRoutes(),
            CurrentRouteIsFavoriteLambda(),
        )
            .flowOn(Dispatchers.Default)
            .collect { isFavorite -> _isFavorite.value = isFavorite }
    }

    private fun observeCurrentSettingIsDefault() = viewModelScope.launch {
        isSearchSettingsDefault()
            .flowOn(Dispatchers.Default)
            .collect { isDefault -> _isDefaultSettings.value = isDefault }
    }

    /**
     * The empty flag and location flags are reset before the types are marked as loading. WithType
     * clears its data in a separate step; AllTypes and WithTypes clear data inside their own copy.
     */
    internal fun renderLoadingWithMode(mode: LoadingMode) {
        renderIsEmpty(false)
        resetLocationError()

        when (mode) {
            is AllTypes -> renderAllLoading(true)
            is WithType -> {
                renderLoadingByType(mode.type, true)
                resetDataByType(mode.type)
            }
            is WithTypes -> renderLoadingByTypes(mode.types, true)
        }
    }

    /**
     * flatMapLatest cancels a load still in progress when a new mode arrives. Types are handled
     * one after another, and each reads the config again and runs the location check again. For
     * example, AllTypes with intermodal enabled loads OEPNV fully, then INTER. A location failure
     * becomes a typed State.Error, so it is rendered like any other error.
     */
    private fun observeLoadingData() = viewModelScope.launch {
        loadAction
            .onEach { mode -> renderLoadingWithMode(mode) }
            .flatMapLatest { mode ->
                mode.asFlow().flatMapConcat { type ->
                    routeRepository.config().take(1)
                        .flatMapConcat { route -> checkLocationSettingsIfNeeded(route) }
                        .flatMapConcat { result ->
                            result.fold(
                                onSuccess = { route -> routeRepository.routes(type, route).map { type to it } },
                                onFailure = { error -> flowOf(type to State.Error(error)) },
                            )
                        }
                }
            }
            .flowOn(Dispatchers.Default)
            .collect { result -> renderRouteResponseState(result) }
    }

    private fun observeRouteConfigChanges() = viewModelScope.launch {
        routeRepository.config().collect(RouteConfigChangesCollector(this@RoutesListViewModel))
    }

    private fun observeBookmarkChanges() = viewModelScope.launch {
        getBookmark().collect(BookmarkChangesCollector(this@RoutesListViewModel))
    }

    /**
     * When no entry is selected, the previous currentModalType stays.
     */
    private fun observeCurrentModalType() = viewModelScope.launch {
        _setModalUiStateList.collect { list ->
            list.firstOrNull { it.isSelected }?.let { currentModalType = it.type }
        }
    }

    /**
     * The route is marked as bookmarked only when the bookmark has isSelectedList set and its
     * position equals the given position.
     */
    fun select(position: Int, route: Route) {
        currentPosition = position
        routeRepository.select(route.withBookmarkIfNeeded(position, bookmark))
    }

    /**
     * AllTypes reads the type list when the flow is collected, not when the mode is sent.
     */
    internal fun LoadingMode.asFlow() = when (this) {
        is AllTypes -> allModalTypes()
        is WithType -> flowOf(this.type)
        is WithTypes -> types.asFlow()
    }

    /**
     * Reads the combined state, not _setModalUiStateList, so it sees the list as of the last
     * combined value.
     */
    private fun allModalTypes(): Flow<ModalType> =
        state.value.modalUiStateList.map { it.type }.asFlow()

    /**
     * Checks that the location permission is granted and the location setting is enabled
     * when the route uses the current location as origin or destination.
     *
     * @param sectionedRoute The route to check.
     * @return Flow of Result<SectionedRoute>; a failure of type LocationError if the permission is not granted
     * or the location setting is disabled.
     * */
    internal fun checkLocationSettingsIfNeeded(sectionedRoute: SectionedRoute): Flow<Result<SectionedRoute>> =
        flowOf(sectionedRoute)
            .flatMapConcat { route ->
                when {
                    // Permission is checked before the setting, so when both are missing the
                    // result is PermissionError.
                    route.origin.isCurrentLocation() || route.destination.isCurrentLocation()  -> {
                        val permissionGranted = context.isLocationPermissionGranted()
                        val locationSettingsEnabled = context.isLocationSettingEnabled()

                        when {
                            !permissionGranted -> flowOf(Result.failure(LocationError.PermissionError))
                            !locationSettingsEnabled -> flowOf(Result.failure(LocationError.SettingError))
                            else -> {
                                // Each location emitted updates the visible origin/destination and
                                // produces a new resolved route. Downstream, each resolved route
                                // starts its own routes request, which runs to completion before
                                // the next one starts.
                                getCurrentLocation()
                                    .map { SectionedRoute.Location.currentLocation(it.latitude, it.longitude) }
                                    .onEach { location ->
                                        if (route.origin.isCurrentLocation()) _origin.value = location
                                        if (route.destination.isCurrentLocation()) _destination.value = location
                                    }
                                    .map { location ->
                                        Result.success(
                                            route.copy(
                                                origin = if (route.origin.isCurrentLocation()) location else route.origin,
                                                destination = if (route.destination.isCurrentLocation()) location else route.destination,
                                            )
                                        )
                                    }
                            }
                        }
                    }

                    else -> flowOf(Result.success(route))
                }
            }

    /**
     * Yields the selected type once, or nothing when no entry is selected, so earlier, later and
     * renderIsEmptyResult then do nothing.
     */
    private fun getCurrentModalType(): Flow<ModalType> =
        _setModalUiStateList.take(1)
            .map { list -> list.firstOrNull { it.isSelected }?.type }
            .filterNotNull()

    /**
     * resetData is true for full loads and false for earlier/later. On an Error with resetData
     * false, renderDataByType keeps the old rows because responses is null, the error goes to the
     * popup, and the tab error is cleared. On an Error with resetData true, rows are cleared and
     * the error is stored on the tab. A LocationError only lowers a location flag. Loading is
     * ignored because the loading flags were already set before the request.
     */
    internal fun renderRouteResponseState(
        pair: Pair<ModalType, State<RoutesResponse>>,
        resetData: Boolean = true
    ) {
        val (type, state) = pair
        when (state) {
            is Idle -> {
                renderDataByType(type, state.data)
                // A null response counts as empty.
                renderIsEmptyResult(type, state.data?.routes.isNullOrEmpty())
                // Called once for each type whose result arrives.
                saveLastUpdated()
                _isEarlyOrLaterLoading.value = false
            }
            is Error -> {
                renderLoadingByType(type, false)
                // On error the empty placeholder is hidden, so only the error shows.
                renderIsEmptyResult(type, false)
                renderDataByType(type, null, resetData)
                if (!resetData) {
                    setPopupError(state.error)
                }
                when (state.error) {
                    is LocationError -> when (state.error) {
                        is LocationError.PermissionError -> renderLocationPermissionGranted(false)
                        is LocationError.SettingError -> renderLocationSettingEnabled(false)
                    }
                    else -> if (resetData) renderErrorByType(type, state.error) else renderErrorByType(type, null)
                }
                _isEarlyOrLaterLoading.value = false
            }
            is Loading -> { /* nothing */
            }
        }
    }

    private fun renderLocationPermissionGranted(isLocationPermissionGranted: Boolean) {
        viewModelScope.launch {
            _setLocationPermissionGranted.emit(isLocationPermissionGranted)
        }
    }

    private fun renderLocationSettingEnabled(isLocationSettingEnabled: Boolean) {
        viewModelScope.launch {
            _setLocationSettingEnabled.emit(isLocationSettingEnabled)
        }
    }

    /**
     * Only the selected tab's result touches the shared empty flag; results for other tabs are
     * handled again when changeModalType switches to them.
     */
    private fun renderIsEmptyResult(type: ModalType, isEmpty: Boolean) = viewModelScope.launch {
        getCurrentModalType()
            .filter { it == type }
            .collect { renderIsEmpty(isEmpty) }
    }

    /**
     * Unlike the launched helpers, this updates at once. It retries when another writer replaced
     * the list between the read and compareAndSet, so that change is not overwritten. Setting
     * loading also clears the entry's error.
     */
    internal fun renderLoadingByType(type: ModalType, isLoading: Boolean) {
        var oldList: List<RoutesListUiState.ModalUiState>
        var newList: List<RoutesListUiState.ModalUiState>
        do {
            oldList = _setModalUiStateList.value
            newList = oldList.map { data ->
                if (data.type == type) data.copy(isLoading = isLoading, error = null)
                else data
            }
        } while (!_setModalUiStateList.compareAndSet(oldList, newList))
    }

    /**
     * Every entry loses its data and error.
     */
    private fun renderAllLoading(isLoading: Boolean) = viewModelScope.launch {
        mapUiStateByType(null, { true }) { data ->
            data.copy(isLoading = isLoading, data = null, error = null)
        }.let { _setModalUiStateList.emit(it) }
    }

    private fun renderLoadingByTypes(types: List<ModalType>, isLoading: Boolean) =
        viewModelScope.launch {
            mapUiStateByType(null, { data -> data.type in types }) { data ->
                data.copy(isLoading = isLoading, data = null, error = null)
            }.let { _setModalUiStateList.emit(it) }
        }

    /**
     * A null throwable clears the tab error; either way, loading stops.
     */
    private fun renderErrorByType(type: ModalType, throwable: Throwable?) =
        viewModelScope.launch {
            mapUiStateByType(type) { data ->
                data.copy(isLoading = false, error = throwable)
            }.let { _setModalUiStateList.emit(it) }
        }

    /**
     * For example, when responses is null and resetData is false, the old data stays; when
     * resetData is true, the data becomes null; when responses is not null, it always replaces the
     * data.
     */
    private fun renderDataByType(
        type: ModalType,
        responses: RoutesResponse?,
        resetData: Boolean = false
    ) = viewModelScope.launch {
        // Without new data the current details stay unless a reset is requested
        mapUiStateByType(type) { data ->
            data.copy(isLoading = false, data = if (resetData || responses != null) responses else data.data)
        }.let { _setModalUiStateList.emit(it) }
    }

    private fun resetDataByType(type: ModalType) = viewModelScope.launch {
        mapUiStateByType(type) { data ->
            data.copy(data = null)
        }.let { _setModalUiStateList.emit(it) }
    }

    /**
     * Both flags go back to true, so no location error shows while a new load runs.
     */
    private fun resetLocationError() = viewModelScope.launch {
        _setLocationPermissionGranted.emit(true)
        _setLocationSettingEnabled.emit(true)
    }

    internal fun renderIsEmpty(value: Boolean) = viewModelScope.launch {
        _setEmptyResult.emit(value)
    }

    /**
     * The default condition matches by type. Callers that pass a null type supply their own
     * condition. The result is built directly from _setModalUiStateList, not from the last
     * combined state.
     */
    internal fun mapUiStateByType(
        type: ModalType? = null,
        condition: (RoutesListUiState.ModalUiState) -> Boolean = { type == it.type },
        mapData: (RoutesListUiState.ModalUiState) -> RoutesListUiState.ModalUiState,
    ) = _setModalUiStateList.value.map { data ->
        if (condition(data)) mapData(data)
        else data
    }

    /**
     * Resets the bookmark and reloads the routes for all modal types.
     */
    fun reloadAll() {
        // The bookmark is cleared before the send, which suspends until the loader receives the
        // mode.
        viewModelScope.launch {
            bookmark = null
            _loadAction.send(AllTypes)
        }
    }

    /**
     * reloadAll starts its own coroutine, so this returns before the load is received.
     */
    fun setOriginCurrentLocation() {
        viewModelScope.launch {
            val from = SectionedRoute.Location.currentLocation(0.0, 0.0)
            routeRepository.changeOrigin(from)
            reloadAll()
        }
    }

    fun changeWaitingTime(waitingTime: Int?) {
        viewModelScope.launch {
            routeRepository.changeWaitingTime(waitingTime)
        }
    }

    /**
     * _date changes only after the repository call returns; a null date passes a null time with
     * the chosen departure/arrival type.
     */
    fun changeDate(newDate: Date?, isDeparture: Boolean) {
        viewModelScope.launch {
            routeRepository.changeTripTime(
                SectionedRoute.Date(
                    if (isDeparture) SectionedRoute.Date.DateType.DEPARTURE else SectionedRoute.Date.DateType.ARRIVAL,
                    newDate?.toLocalDateTime()
                )
            )
            _date.value = newDate
        }
    }

    /**
     * The empty flag comes from the chosen type's stored data. If that type is still loading,
     * nothing is emitted here, and renderIsEmptyResult sets the flag when its result arrives,
     * since by then it is the selected type.
     */
    fun changeModalType(modalType: ModalType) {
        renderSelectedType(modalType)
        renderIsEmptyByTypeIfNeeded(modalType)
    }

    fun setPopupError(error: Throwable?) {
        viewModelScope.launch {
            showPopupError.emit(error)
        }
    }

    /**
     * Afterwards only entries of the given type are selected; an unknown type leaves none
     * selected.
     */
    private fun renderSelectedType(modalType: ModalType) = viewModelScope.launch {
        state.value.modalUiStateList.map {
            it.copy(isSelected = it.type == modalType)
        }.let { _setModalUiStateList.emit(it) }
    }

    private fun renderIsEmptyByTypeIfNeeded(modalType: ModalType) = viewModelScope.launch {
        modalUiStateByType(modalType)
            .filter { !it.isLoading }
            .map { it.data?.routes.isNullOrEmpty() }
            .flowOn(Dispatchers.Default)
            .collect { isEmpty -> renderIsEmpty(isEmpty) }
    }

    /**
     * Reads the combined state once and yields nothing when no entry has that type.
     */
    @Suppress("SameParameterValue")
    private fun modalUiStateByType(modalType: ModalType): Flow<RoutesListUiState.ModalUiState> =
        state.take(1)
            .map { uiState -> uiState.modalUiStateList.firstOrNull { it.type == modalType } }
            .filterNotNull()

    /**
     * While any tab is loading, earlier and later do nothing.
     */
    private fun isAnyLoading() = state.value.modalUiStateList.any { it.isLoading }

    /**
     * Route settings are read only once and passed to the collector.
     */
    fun setNewTripConfig() {
        viewModelScope.launch {
            getRouteSettings().take(1)
                .flowOn(Dispatchers.Default)
                .collect(SetNewTripConfigSettingsCollector(this@RoutesListViewModel))
        }
    }

    /**
     * Via is left out, matching the favorite check, which also ignores it.
     */
    fun toggleFavorite() {
        viewModelScope.launch {
            val newRoute = SectionedRoute(
                origin = _origin.value,
                destination = _destination.value,
            )
            setFavoriteRoute(newRoute)
        }
    }

    fun swapStations() {
        viewModelScope.launch {
            routeRepository.swap()
        }
    }

    /**
     * onStart raises _isEarlyOrLaterLoading before the type is read. The Idle and Error branches
     * of renderRouteResponseState lower it again. Passing false keeps the existing rows when the
     * request fails.
     */
    fun earlier() {
        viewModelScope.launch {
            if (isAnyLoading().not()) {
                getCurrentModalType()
                    .onEach { type -> renderLoadingByType(type, true) }
                    .flatMapConcat { type -> routeRepository.earlier(type) }
                    .flowOn(Dispatchers.Default)
                    .onStart { _isEarlyOrLaterLoading.value = true }
                    .collect { result -> renderRouteResponseState(result, false) }
            }
        }
    }

    fun noEarlierLater() = routeRepository.noEarlierLater()

    /**
     * Works the same way as earlier, but asks the repository for later routes.
     */
    fun later() {
        viewModelScope.launch {
            if (isAnyLoading().not()) {
                getCurrentModalType()
                    .onEach { type -> renderLoadingByType(type, true) }
                    .flatMapConcat { type -> routeRepository.later(type) }
                    .flowOn(Dispatchers.Default)
                    .onStart { _isEarlyOrLaterLoading.value = true }
                    .collect { result -> renderRouteResponseState(result, false) }
            }
        }
    }

    fun showTab(showPurchase: (PurchaseOption) -> Unit) {
        viewModelScope.launch {
            // Without a route delegate, nothing happens.
            val delegate = routeDelegate.getOrNull() ?: return@launch
            ShowTabMapFlow(routeRepository.selectedRoute(), delegate)
                .flowOn(Dispatchers.Default)
                .collect(ShowTabPurchaseCollector(showPurchase))
        }
    }

    /**
     * A null stop-over removes the via station.
     */
    fun removeViaStation() {
        viewModelScope.launch {
            routeRepository.changeStopOver(null)
        }
    }
}

/**
 * Returns the bookmark with isSelectedList copied from the entry of the same type, or null when
 * there is no bookmark or no entry of that type.
 */
private fun List<RoutesListUiState.ModalUiState>.updateBookmarkSelectedList(bookmark: RouteListBookmark?) =
    bookmark?.let { b -> firstOrNull {b.type == it.type}?.isSelected?.let {b.copy(isSelectedList = it)} }

/**
 * For example, with bookmark position 3 and isSelectedList true, position 3 gives true and
 * position 2 gives false; a null bookmark always gives false.
 */
private fun Route.withBookmarkIfNeeded(position: Int, bookmark: RouteListBookmark?) = copyAll {
    isBookmarked = bookmark?.run { isSelectedList && position == this.position } ?: false
}
