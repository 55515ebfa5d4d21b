/*
 * Backs a sheet shown after a rental ends: it loads one rental's details by id and publishes them,
 * a loading flag and a count of current rentals as one combined state, while failures go out on a
 * separate error flow. getRentalDetail is the entry point; for VAG_RAD rentals it also starts an
 * aggregation update that clears the current and clicked rentals in the bike rental repository and
 * stores how many current rentals the update holds. Each public call launches its own coroutine in
 * viewModelScope, so overlapping calls can emit in any order.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase
import de.syrozo.core.vehicle.domain.use_case.ReportRental
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EndRentalResultSheetViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val reportRental: ReportRental,
    private val bikeRentalRepository: BikeRentalRepository,
    private val getAggregationUpdate: GetAggregationUpdate,
    private val getRentalDetailsUseCase: GetRentalDetailsUseCase
) : ViewModel() {

    // #### State
    private val initialUiState = EndRentalResultSheetUiState(isLoading = false, rental = null, availableRentals = 0)
    /**
     * Has no replay, so an error emitted while nothing collects error() is lost.
     */
    private val _error = MutableSharedFlow<Throwable>()
    private val _loading = MutableStateFlow(false)
    private val _rental = MutableStateFlow<Rental?>(null)
    private val _availableRentals = MutableStateFlow(0)

    /**
     * The seed flow is never written, so the state changes only through the three private flows,
     * each combine step overwriting one field; stateIn shares it in viewModelScope under
     * whileUiSubscribed and starts from initialUiState.
     */
    val state: StateFlow<EndRentalResultSheetUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { state, loading ->
            state.copy(isLoading = loading)
        }
        .combine(_rental) { state, rental ->
            state.copy(rental = rental)
        }
        .combine(_availableRentals) { state, availableRentals ->
            state.copy(availableRentals = availableRentals)
        }
        .stateIn(
            viewModelScope,
            started = whileUiSubscribed,
            initialValue = initialUiState
        )

    private fun getAggregations(provider: VehicleProvider) {
        viewModelScope.launch {
            getAggregationUpdate(provider)
                .onStart {
                    // Runs reloadAggregation before the update flow is collected.
                    vehicleRepository.reloadAggregation()
                }
                .collect { result ->
                    result.onSuccess {
                        // Every successful update clears the current rental first and then stores
                        // the size of currentRentals, for example 2 for two open rentals.
                        bikeRentalRepository.changeCurrentRental(null)
                        _availableRentals.emit(it.currentRentals.size)
                    }

                    result.exceptionOrNull()?.let { handleError(it) }
                }
        }
    }

    /**
     * Loads the rental details and emits them to the flow.
     * @param rentalId the id of the rental to load the details for.
     */
    fun getRentalDetail(rentalId: String) {
        viewModelScope.launch {
            getRentalDetailsUseCase(rentalId)
                .onStart {
                    // Set before the first result; the collect block resets it on every result,
                    // success or failure.
                    _loading.emit(true)
                }.collect { result ->
                    _loading.emit(false)
                    result.onSuccess {
                        _rental.emit(it)
                        // Only VAG_RAD rentals trigger the aggregation load and the clicked-rental
                        // reset; other providers only update the rental field.
                        if (it.vehicle.provider == VehicleProvider.VAG_RAD) {
                            getAggregations(it.vehicle.provider)
                            changeClickedRental()
                        }
                    }
                    result.exceptionOrNull()?.let { handleError(it) }
                }
        }
    }

    /**
     * Also resets loading, which covers errors from getAggregations, a path that never touches the
     * flag itself.
     */
    private fun handleError(error: Throwable) = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()

    private fun changeClickedRental() {
        viewModelScope.launch {
            bikeRentalRepository.changeClickedRental(null)
        }
    }

    /**
     * Launches the report without waiting, and its result is not observed here.
     */
    fun changeReportRental(rental: Rental) {
        viewModelScope.launch {
            reportRental(rental = rental)
        }
    }
}
