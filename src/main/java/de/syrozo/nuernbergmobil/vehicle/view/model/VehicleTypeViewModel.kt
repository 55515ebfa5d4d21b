/*
 * Looks up a vehicle from a typed or scanned code and publishes the result for the UI. Each lookup
 * sets _loading on when it starts and off on each result or on failure, and _loading and _vehicle
 * are merged into the state flow. Failures go to one of two error streams, so the UI can tell
 * typed-code errors from scan errors. Current rentals are mirrored from the aggregation updates
 * started in init, and cargo-notice preferences pass straight through to the rental repository.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.getProvider
import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.data.repository.RentalRepository
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.GetSelectedNextBike
import de.syrozo.core.vehicle.domain.use_case.GetVehicleUseCase
import de.syrozo.core.vehicle.domain.use_case.ScanCodeUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VehicleTypeViewModel
@Inject constructor(
    private val scanCode: ScanCodeUseCase,
    private val getVehicle: GetVehicleUseCase,
    private val rentalRepository: RentalRepository,
    private val getAggregationUpdate: GetAggregationUpdate,
    private val getSelectedNextBike: GetSelectedNextBike,
) : ViewModel() {
    // Serves as both the seed of state and its initial value; bikeNumber is never changed here, so
    // state always carries null for it.
    private val initialUiState = EnterCodeUiState(isLoading = false, vehicle = null, bikeNumber = null)
    // No replay or buffer is set, so an error emitted while nobody collects errorCodeInput() or
    // errorScan() is dropped rather than delivered later.
    private val _errorCodeInput = MutableSharedFlow<Throwable>()
    private val _errorScan = MutableSharedFlow<Throwable>()
    private val _loading = MutableStateFlow(false)
    private val _vehicle = MutableStateFlow<Vehicle?>(null)
    private val _scanCodeEnabled = MutableStateFlow(true)
    // Stays null until the first successful aggregation update; a failed update leaves the last
    // list in place.
    private val _currentRentals = MutableStateFlow<List<Rental>?>(null)

    // Loading and vehicle are layered onto the fixed initial state, so a new lookup keeps showing
    // the previous vehicle while isLoading is true.
    val state: StateFlow<EnterCodeUiState> = combine(
        combine(MutableStateFlow(initialUiState), _loading) { uiState, loading ->
             uiState.copy(isLoading = loading)
        }, 
        _vehicle,
    ) { uiState, vehicle ->
        uiState.copy(vehicle = vehicle)
    }.stateIn(
        viewModelScope,
        whileUiSubscribed,
        initialUiState
    )

    init {
        // Keep the current rentals in sync with successful aggregation updates
        viewModelScope.launch{
            getAggregationUpdate().collect{data ->
                data.onSuccess { rentalAggregation ->
                    _currentRentals.emit(rentalAggregation.currentRentals)
                }
            }
        }
    }

    // The provider is derived from the code itself; a failure resets loading and goes to the
    // code-input error stream, leaving the last vehicle in state.
    fun getVehicleDetails(vehicleCode: String) {
        viewModelScope.launch {
            getVehicle(vehicleCode.getProvider(), vehicleCode)
                .onStart { _loading.emit(true) }
                .catch {
                    _loading.emit(false)
                    _errorCodeInput.emit(it)
                }
                .collect {
                    _loading.emit(false)
                    _vehicle.emit(it)
                }
        }
    }

    // Same flow as getVehicleDetails, but errors go to the scan error stream instead.
    fun vehicleScan(vehicleCode: String) {
        viewModelScope.launch {
            scanCode(vehicleCode)
                .onStart { _loading.emit(true) }
                .catch {
                    _loading.emit(false)
                    _errorScan.emit(it)
                }
                .collect {
                    _loading.emit(false)
                    _vehicle.emit(it)
                }
        }
    }

    // This flag is read back only through scanEnabled(); it is not part of state.
    fun enableCodeScan(enabled: Boolean = true) {
        viewModelScope.launch {
            _scanCodeEnabled.emit(enabled)
        }
    }
    
    fun setVehicle(vehicle: Vehicle) {
        viewModelScope.launch {
            rentalRepository.setRentalVehicle(vehicle)
        }
    }

    fun errorCodeInput(): SharedFlow<Throwable> = _errorCodeInput.asSharedFlow()
    
    fun errorScan(): SharedFlow<Throwable> = _errorScan.asSharedFlow()

    // For example, with rentals from two providers, only those whose vehicle provider equals the
    // argument are returned; before any aggregation update arrives, the result is an empty list.
    fun currentRentals(provider: VehicleProvider): List<Rental>{
        return _currentRentals.value?.filter { it.vehicle.provider  == provider } ?: mutableListOf()
    }

    fun scanEnabled(): Boolean{
        return _scanCodeEnabled.value
    }

    fun shouldSkipCargoNotice(): Boolean{
        return rentalRepository.shouldSkipCargoNotice()
    }

    fun getShowCargoNoticeTimes(): Int{
        return rentalRepository.getShowCargoNoticeTimes()
    }

    fun updateShowCargoNoticeTimes(times: Int){
        rentalRepository.updateShowCargoNoticeTimes(times)
    }
    
    fun setSkipCargoNotice(skip: Boolean){
        rentalRepository.setSkipCargoNotice(skip)
    }

    fun getSelectedBikeNumber(): Flow<NextBike?>{
        return getSelectedNextBike()
    }
}
