/*
 * Drives the end-of-ride screen: it loads a rental, takes the user's choice of return station or
 * map point, and starts the bike return. Five private state flows (loading, rental, return-group
 * flag, chosen location, chosen station) are merged into one EndRideUiState exposed as state.
 * Errors and device locations go out through separate shared flows without replay. Call
 * getRentalDetail before returnBike, since returnBike reads the vehicle id from the loaded rental.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.config.CompileConfig
import de.torvero.common.location.GetCurrentLocation
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.map.core.model.ILatLng
import de.syrozo.core.vehicle.data.entity.ReturnBikePlace
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase
import de.syrozo.core.vehicle.domain.use_case.GetReturnBikeStations
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeAtStation
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeOnMap
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeWithId
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EndRideViewModel @Inject constructor(
    private val getRentalDetailsUseCase: GetRentalDetailsUseCase,
    private val compileConfig: CompileConfig,
    private val getReturnBikeStationsUseCase: GetReturnBikeStations,
    private val getCurrentLocation: GetCurrentLocation,
    private val returnBikeAtStationUseCase: ReturnBikeAtStation,
    private val returnBikeOnMapUseCase: ReturnBikeOnMap,
    private val returnBikeWithId: ReturnBikeWithId,
    private val refreshAggregations: RefreshAggregationsUseCase,
) : ViewModel() {

    /**
     * Seed for the merged state: it is the starting value for the first combine and also what
     * state holds before the merged flow first emits.
     */
    private val initialUiState = EndRideUiState(false, null, false, null, null)

    /**
     * With no replay, an error emitted while nothing collects error() is not delivered to later
     * collectors.
     */
    private val _error = MutableSharedFlow<Throwable>()
    private val _loading = MutableStateFlow(false)
    private val _rental = MutableStateFlow<Rental?>(null)

    private val _showReturnGroup = MutableStateFlow(false)

    /**
     * loadCurrentLocation relays location fixes here; with no replay, a late collector sees only
     * fixes emitted after it subscribes.
     */
    private val _location = MutableSharedFlow<Location>()

    val location = _location.asSharedFlow()

    /**
     * Map point chosen for the return; when set, returnBike uses it ahead of any chosen station.
     */
    private val _returnBikeLocation = MutableStateFlow<ILatLng?>(null)
    private val _returnBikeStation = MutableStateFlow<ReturnBikePlace?>(null)

    /**
     * Each combine copies the latest value of one backing flow into the EndRideUiState, so a
     * change in any of the five flows produces a new state. The state flows have values at once,
     * so combine emits right away. stateIn shares the result in viewModelScope under
     * whileUiSubscribed.
     */
    val state =
        MutableStateFlow(initialUiState)
            .combine(_loading) { acc, loading -> acc.copy(isLoading = loading) }
            .combine(_rental) { acc, rental -> acc.copy(rental = rental) }
            .combine(_showReturnGroup) { acc, showGroup ->
                acc.copy(
                    showReturnGroup = showGroup
                )
            }
            .combine(_returnBikeLocation) { acc, location ->
                acc.copy(
                    returnBikeLocation = location
                )
            }
            .combine(_returnBikeStation) { acc, station ->
                acc.copy(
                    returnBikeStation = station
                )
            }
            .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            // Return group is only shown in non-production builds
            _showReturnGroup.emit(!compileConfig.isProduction)
        }
    }

    /**
     * Loading turns true when collection starts and false on each result; a failure also passes
     * through handleError, which sets loading to false again after emitting the error.
     */
    fun getRentalDetail(rentalId: String) {
        viewModelScope.launch {
            getRentalDetailsUseCase(rentalId)
                .onStart { _loading.emit(true) }
                .collect { result ->
                    _loading.emit(false)
                    result.onSuccess {
                        _rental.emit(it)
                    }
                    result.onFailure {
                        handleError(it)
                    }
                }
        }
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()

    /**
     * Runs in its own coroutine, so the caller goes on without waiting for the error to be
     * emitted.
     */
    private fun handleError(error: Throwable) = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }

    /**
     * Hands back the use case result directly and leaves the view model state unchanged.
     */
    fun getReturnBikeStations() = getReturnBikeStationsUseCase()

    /**
     * Returns the Job. Each call starts another collector, so repeated calls relay fixes from
     * several collections at once.
     */
    fun loadCurrentLocation() = viewModelScope.launch {
        getCurrentLocation().collect {
            _location.emit(it)
        }
    }

    fun setReturnLocation(location: ILatLng) {
        viewModelScope.launch {
            _returnBikeLocation.emit(location)
        }
    }

    fun setBikeStation(station: ReturnBikePlace) {
        viewModelScope.launch {
            _returnBikeStation.emit(station)
        }
    }

    /**
     * Clearing both selections makes the next returnBike fall through to the return by id only.
     */
    fun resetReturnBikeInfo() {
        viewModelScope.launch {
            _returnBikeLocation.emit(null)
            _returnBikeStation.emit(null)
        }
    }

    fun returnBike() {
        // Without a loaded rental that has a vehicle, the call does nothing.
        val bikeId = _rental.value?.vehicle?.id ?: return
        viewModelScope.launch {
            // Selections are read from the backing flows directly, not from the combined state.
            val station = _returnBikeStation.value
            val location = _returnBikeLocation.value

            // With a location set, the map return is used even if a station is also set. With no
            // location but a station, the station's uid is passed as a string. With neither,
            // returnBikeWithId is used.
            val flow = when {
                location == null -> {
                    if (station != null) {
                        returnBikeAtStationUseCase(bikeId, station.uid.toString())
                    } else {
                        returnBikeWithId(bikeId)
                    }
                }

                else -> {
                    returnBikeOnMapUseCase(bikeId, location)
                }
            }

            // collect runs its block once per emission in order, so two emissions lead to two
            // refreshes at least 1500 ms apart.
            flow.collect {
                // Short delay before refreshing the aggregations
                delay(1500)
                refreshAggregations()
            }
        }
    }
}
