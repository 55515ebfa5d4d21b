/*
 * Holds the state behind a view of one rentable vehicle or station for the VehicleProvider.VAG_RAD
 * provider, with each piece in its own flow: selected marker, map object details, current
 * aggregation, login flag, reservation countdown and a count of running loads. A single combine
 * chain folds these flows into one state. On creation it collects login status and aggregation
 * updates, and it keeps the selected marker in step with details and reservations. Public actions
 * run use cases or the reservation repository in viewModelScope and bracket each load with the
 * isLoading counter. They write results back into the flows; reserve and cancel end by calling
 * checkCurrentReservation. The id given to setMapObjIdIntermodal decides which object is reserved
 * or looked up, and whether a reservation may take over the selection.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.MarkerType
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.isCargo
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.entity.copy
import de.torvero.common.map.domain.use_case.GetMapObjectDetails
import de.torvero.common.mapping.asMapObject
import de.torvero.common.mapping.mapObject
import de.torvero.common.mapping.markerType
import de.torvero.common.data.entity.isNextBikeBike
import de.torvero.common.data.entity.isNextBikeStation
import de.torvero.common.route.usecase.SaveBookmark
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.PriceInfos
import de.torvero.common.vehicle.data.entity.Reservation
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.vehicle.data.repository.ReservationRepository
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.GetCurrentAggregation
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import java.time.Duration
import java.time.LocalDateTime
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The optional vehicleDomainDelegate is only checked for presence: without it,
 * saveRouteToBookmarkIfNeeded skips saving bookmarks.
 */
class NextBikeVehicleInfoSheetViewModel @Inject constructor(
    internal val refreshAggregationsUseCase: RefreshAggregationsUseCase,
    private val reservationRepository: ReservationRepository,
    private val getAggregationUpdate: GetAggregationUpdate,
    private val getCurrentAggregation: GetCurrentAggregation,
    private val getMapObjectDetails: GetMapObjectDetails,
    private val vehicleDomainDelegate: Optional<VehicleDomainDelegate>,
    private val saveBookmark: SaveBookmark,
    private val isLoggedIn: IsLoggedIn,
) : ViewModel() {

    /**
     * loadingCounter above zero means at least one load is still running. reservation is the first
     * of the aggregation's current reservations. timer carries the remaining reservation time.
     */
    data class NextBikeVehicleInfoUiState(
        val loadingCounter: Int,
        val isLoggedIn: Boolean,
        val hasRentals: Boolean,
        val reservation: Reservation?,
        val mapObject: MapObject?,
        val mapObjectDetails: MapObjectDetails?,
        val priceInfo: PriceInfos?,
        val timer: Date?,
        val isActive: Boolean = false,
    )

    /**
     * Serves both as the seed of the combine chain in state and as the value state shows before
     * its first emission.
     */
    private val initialUiState = NextBikeVehicleInfoUiState(
        loadingCounter = 0,
        isLoggedIn = false,
        hasRentals = false,
        reservation = null,
        mapObject = null,
        mapObjectDetails = null,
        priceInfo = null,
        timer = null,
    )

    /**
     * Stays null until an aggregation arrives; a failed aggregation result sets it back to null.
     */
    internal val _currentAggregation = MutableStateFlow<Aggregation?>(null)
    internal val _loading = MutableStateFlow(0)
    /**
     * Has no replay, so an error emitted while nothing collects error() is dropped.
     */
    internal val _error = MutableSharedFlow<Throwable>()
    /**
     * Null means no countdown; Date(0) means the countdown ran out.
     */
    internal val _timer = MutableStateFlow<Date?>(null)

    private val _isUnderAge = MutableSharedFlow<Unit>()

    internal val _selectedMarker = MutableStateFlow<MapObject.Marker?>(null)

    internal val _mapObjectDetails = MutableStateFlow<MapObjectDetails?>(null)
    /**
     * Emits only when details are present; a null details value is skipped, not mapped.
     */
    fun detailsType(): Flow<MarkerType> = _mapObjectDetails.map { it?.markerType }.filterNotNull()

    internal val _mapObjectId = MutableStateFlow<String?>(null)
    internal val _loggedIn = MutableStateFlow(false)

    /**
     * A default Channel is rendezvous, so each signal reaches exactly one collector and send waits
     * until it is received.
     */
    internal val _findValidReservation = Channel<Unit>()
    val findValidReservation = _findValidReservation.receiveAsFlow()

    /**
     * Has no replay: a reservation emitted while nothing collects is lost.
     */
    internal val _scheduleLocalPushNotificationForEndReservation =
        MutableSharedFlow<Reservation>()
    val scheduleLocalPushNotificationForEndReservation = _scheduleLocalPushNotificationForEndReservation.asSharedFlow()

    /**
     * Because every source is a StateFlow with a current value, the chain emits at once and again
     * whenever any source changes. For example, an aggregation with two reservations and an empty
     * currentRentals list gives the first reservation and hasRentals false. A null aggregation
     * also gives hasRentals false, because null == true is false.
     */
    val state: StateFlow<NextBikeVehicleInfoSheetViewModel.NextBikeVehicleInfoUiState> =
        MutableStateFlow(initialUiState)
            .combine(_loading) { initialState, loading ->
                initialState.copy(loadingCounter = loading)
            }.combine(_selectedMarker) { partialState, selectedMarker ->
                partialState.copy(mapObject = selectedMarker)
            }.combine(_mapObjectDetails) { partialState, mapObjectDetails ->
                partialState.copy(mapObjectDetails = mapObjectDetails)
            }.combine(_currentAggregation) { partialState, aggregation ->
                partialState.copy(
                    reservation = aggregation?.currentReservations?.firstOrNull(),
                    priceInfo = aggregation?.priceInfos,
                    hasRentals = aggregation?.currentRentals?.any() == true,
                )
            }.combine(_loggedIn) { partialState, isLoggedIn ->
                partialState.copy(isLoggedIn = isLoggedIn)
            }.combine(_timer) { partialState, timer ->
                partialState.copy(timer = timer)
            }.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    /**
     * At most one timer runs, because startTimer cancels the previous one before creating a new
     * one.
     */
    internal var countDownTimer: CountDownTimer? = null

    override fun onCleared() {
        // Stops ticks from writing into _timer after the scope is gone.
        countDownTimer?.cancel()

        super.onCleared()
    }

    init {
        viewModelScope.launch {
            isLoggedIn().collect { isLoggedIn -> _loggedIn.value = isLoggedIn }
        }

        viewModelScope.launch {
            // onStart raises the counter once, and each emission lowers it by one.
            getAggregationUpdate(VehicleProvider.VAG_RAD)
                .onStart { _loading isLoading true }
                .collect { aggregation ->
                    _loading isLoading false
                    _currentAggregation.value = aggregation.getOrNull()
                }
        }

        viewModelScope.launch {
            // Once details arrive, the selected marker takes the details' marker type, which
            // distinguishMixedStationType may already have refined. If nothing is selected, the
            // marker stays null.
            _mapObjectDetails.filterNotNull().collect { mapObjectDetails ->
                _selectedMarker.value = _selectedMarker.value?.copy(markerType = mapObjectDetails.markerType)
            }
        }

        viewModelScope.launch {
            // Runs on every change of selection or aggregation. When no intermodal id is set and
            // the selection is not a NextBike marker, the first reservation becomes the selection,
            // and writing it triggers this block again.
            combine(_selectedMarker, _currentAggregation) { marker, aggregation ->
                if (marker != null && (marker.markerType.isNextBikeStation() || marker.markerType.isNextBikeBike())) {

                    checkMarker(marker.markerType)
                } else if (_mapObjectId.value == null) {
                    aggregation?.currentReservations?.firstOrNull()?.let { reservation ->
                        _selectedMarker.value =
                            reservation.asMapObject(reservation.markerType)
                    }
                }
            }.collect()
        }

        viewModelScope.launch {
            // The resolver receives each (marker, aggregation) pair; collect() only keeps the
            // combination running and discards its results.
            combine(_selectedMarker, _currentAggregation, MapObjectIdResolver(this@NextBikeVehicleInfoSheetViewModel)::invoke).collect()
        }
    }

    /**
     * Only fills an empty selection, using the first reservation. A non-null markerType overrides
     * the reservation's own type. The method returns Unit either way.
     */
    internal fun checkMarker(markerType: MarkerType?) = if (_selectedMarker.value == null) {
        _selectedMarker.value = _currentAggregation.value?.currentReservations?.firstOrNull()
            ?.let { it.asMapObject(markerType ?: it.markerType) }
    } else Unit

    /**
     * Reads a single aggregation. The first reservation is adopted when no intermodal id is set,
     * nothing is selected, or the selected marker's id equals the reservation's mapObjectId. For
     * example, with id "A" set, marker "B" selected and a reservation for "A", nothing is adopted
     * and details for "A" are fetched instead. An adopted reservation also saves the route and
     * starts the timer.
     */
    fun checkCurrentReservation(route: Route? = null) {
        viewModelScope.launch {
            getCurrentAggregation(VehicleProvider.VAG_RAD)
                .take(1)
                .onStart {
                    _loading isLoading true
                }
                .collect { result ->
                    _loading isLoading false
                    val aggregation = result.getOrNull()
                    _currentAggregation.value = aggregation
                    aggregation?.currentReservations?.firstOrNull()
                        ?.takeIf { _mapObjectId.value == null || _selectedMarker.value.let { marker -> marker == null || marker.id == it.mapObjectId } }
                        ?.also { _selectedMarker.value = it.mapObject }
                        ?.also { reservation ->
                            saveRouteToBookmarkIfNeeded(route)

                            startTimer(reservation)
                        } ?: checkMapObjectDetails(_mapObjectId.value ?: "")
                }
        }
    }

    /**
     * Reserves for [route] unless a reservation exists; then the screen is told instead.
     */
    fun checkReservation(route: Route? = null) {
        // Loading and result handling are delegated to helper objects that receive this ViewModel,
        // and the collector also gets the route.
        viewModelScope.launch {
            getCurrentAggregation(VehicleProvider.VAG_RAD).take(1)
                .onStart { CheckReservationLoadingAction(this@NextBikeVehicleInfoSheetViewModel)(this) }
                .collect(CheckReservationCollector(this@NextBikeVehicleInfoSheetViewModel, route))
        }
    }

    internal fun startTimer(reservation: Reservation) {
        // This is milliseconds, which CountDownTimer expects. For example, an
        // end time 90 s ahead gives 90000, ticking every 1000 ms.
        val millisUntilEnd = Duration.between(LocalDateTime.now(), reservation.endTime).toMillis()
        // Without this, an earlier timer would keep writing its own remaining time into _timer.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisUntilEnd, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is stored as an offset from the epoch; for example, 90000 ms
                // gives a Date 90 seconds after the epoch.
                _timer.value = Date(millisUntilFinished)
            }

            override fun onFinish() {
                // Date(0) tells a finished countdown apart from null, which means no reservation.
                _timer.value = Date(0)
            }
        }.also { it.start() }
    }

    /**
     * emit suspends until current subscribers take the error. The counter is then forced to zero
     * no matter how many loads are still open.
     */
    internal fun handleError(error: Throwable): Job = viewModelScope.launch {
        _error.emit(error)
        _loading.reset()
    }

    fun isUnderAge() = _isUnderAge

    fun error() = _error.asSharedFlow()

    fun selectMapObject(marker: MapObject.Marker) {
        // Writing the selection triggers both combine collectors started in init.
        _selectedMarker.value = marker
    }

    internal suspend fun saveRouteToBookmarkIfNeeded(route: Route? = null) {
        if (route == null) return
        // The delegate is only checked for presence and is not otherwise used here.
        vehicleDomainDelegate.getOrNull() ?: return
        saveBookmark(route)
    }

    fun setMapObjIdIntermodal(id: String) {
        // This id decides which object reserve books and which details checkCurrentReservation
        // falls back to.
        _mapObjectId.value = id
    }

    internal fun checkMapObjectDetails(mapObjectId: String) {
        viewModelScope.launch {
            // An empty id is passed through unchanged when checkCurrentReservation has no id to
            // give.
            getMapObjectDetails(mapObjectId)

                .onStart {
                    _loading isLoading true
                }
                .collect { mapObjectDetails ->
                    _loading isLoading false
                    // The id is recorded only when a result arrives, whether it succeeded or not;
                    // a failed result clears the details to null.
                    _mapObjectId.value = mapObjectId
                    _mapObjectDetails.value = mapObjectDetails.getOrNull()?.let { details ->
                        details.copy(
                            markerType = details.distinguishMixedStationType(_currentAggregation.value?.currentReservations?.firstOrNull())
                        )
                    }
                }
        }
    }

    /**
     * Only a cargo-bike reservation changes the type, turning a mixed station into its cargo form:
     * NormalAndCargoStationEmpty becomes CargoBikeStationEmpty. An E_CARGO_BIKE reservation or no
     * reservation keeps the type. The inner when lists every MarkerType, so adding a new type
     * requires adding a branch here.
     */
    internal fun MapObjectDetails.distinguishMixedStationType(reservation: Reservation?): MarkerType {

        if (reservation != null) {
            when (reservation.vehicleType) {
                is VehicleType.CARGO_BIKE -> return when (this.markerType) {
                    is MarkerType.NormalAndCargoStation -> MarkerType.CargoBikeStation
                    is MarkerType.NormalAndCargoStationEmpty -> MarkerType.CargoBikeStationEmpty
                    is MarkerType.Station,
                    is MarkerType.HafasStation,
                    is MarkerType.NextBikeStation,
                    is MarkerType.NextBikeStationECargo,
                    is MarkerType.VoiScooter,
                    is MarkerType.CabStation,
                    is MarkerType.PoiWithDetails,
                    is MarkerType.Unknown,
                    is MarkerType.NextBikeBike,
                    is MarkerType.NextBikeBikeECargo,
                    is MarkerType.NormalBike,
                    is MarkerType.NormalBikeStation,
                    is MarkerType.NormalBikeStationEmpty,
                    is MarkerType.CargoBike,
                    is MarkerType.CargoBikeStation,
                    is MarkerType.CargoBikeStationEmpty -> this.markerType
                }

                is VehicleType.E_CARGO_BIKE,
                is VehicleType.BIKE,
                is VehicleType.E_SCOOTER,
                is VehicleType.UNKNOWN -> {
                    return this.markerType
                }
            }
        } else return this.markerType
    }

    fun reserve(route: Route? = null) {
        viewModelScope.launch {
            // The vehicle type comes from the loaded details, and the id falls back to empty. A
            // given route makes the reservation long-term.
            reservationRepository.reserve(
                vehicleType = getCurrentVehicleType(),
                id = _mapObjectId.value ?: "",
                isLongTermReservation = route != null
            ).onStart {
                _loading isLoading true
            }.collect {
                _loading isLoading false
                if (it.isFailure) {
                    Timber.e("Reserve not successful: ${it.exceptionOrNull()?.message}")
                } else {
                    Timber.d("Reservation $it")
                    _loading isLoading true
                    // checkCurrentReservation starts its own coroutine, so the aggregation read
                    // below runs alongside it rather than after it.
                    checkCurrentReservation(route)
                    // The reservation itself comes with the next aggregation.
                    getCurrentAggregation(VehicleProvider.VAG_RAD).take(1).collect { aggregation ->
                        aggregation.getOrNull()?.currentReservations?.firstOrNull()?.let { reservation ->
                            _scheduleLocalPushNotificationForEndReservation.emit(reservation)
                        }
                    }
                    // The refreshed aggregation ends the loading started above.
                    refreshAggregationsUseCase()
                }
            }
        }
    }

    private fun getCurrentVehicleType(): VehicleType {
        val markerType =
            (_mapObjectDetails.value?.markerType)
        // No details, or a non-cargo type, books a normal BIKE.
        return if (markerType != null && markerType.isCargo()) VehicleType.CARGO_BIKE else VehicleType.BIKE
    }

    fun cancelReservation() {
        viewModelScope.launch {
            reservationRepository.cancel()
                .onStart {
                    _loading isLoading true
                }
                .collect {
                    _loading isLoading false
                    if (it.isFailure) {
                        Timber.e("Cancel not successful: ${it.exceptionOrNull()?.message}")
                    } else {
                        // Only a success that carries true stops the countdown and re-checks;
                        // false or a null value is only logged.
                        it.getOrNull()?.let { cancelled ->
                            Timber.d("Cancellation: $cancelled")
                            if (cancelled) {
                                // The countdown of the cancelled reservation ends here.
                                countDownTimer?.cancel()
                                _timer.value = null
                                checkCurrentReservation()
                            }
                        }
                    }
                }
        }
    }

    // Counts running loads: each start increments, each finish decrements.
    internal infix fun MutableStateFlow<Int>.isLoading(loading: Boolean) = when (loading) {
        // update retries until its compare-and-set succeeds, so coroutines running at the same
        // time do not lose counts. Two starts give 2, and one finish then gives 1.
        true -> update { it.inc() }
        false -> update { it.dec() }
    }

    /**
     * Drops every open load at once, whatever the current count.
     */
    private fun MutableStateFlow<Int>.reset() = update { 0 }
}
