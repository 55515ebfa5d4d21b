/*
 * Builds the rental list screen state from the aggregation updates for the VAG_RAD provider,
 * collected once from creation until the view model is cleared. Loading turns on when that
 * collection starts and off on each emitted result. A success replaces the shown aggregation,
 * while a failure goes to a separate error stream. Clicks and reloads only call the repository or
 * the refresh use case and never write the screen state themselves.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RentalListViewModel @Inject constructor(
    private val bikeRentalRepository: BikeRentalRepository,
    private val vehicleRepository: VehicleRepository,
    private val getAggregationUpdate: GetAggregationUpdate,
    private val refreshAggregationsUseCase: RefreshAggregationsUseCase,
) : ViewModel() {

    data class RentalListUiState(
        val isLoading: Boolean,
        val aggregation: Aggregation?,
    )

    private val _currentAggregation = MutableStateFlow<Aggregation?>(null)
    private val _loading = MutableStateFlow(false)
    /**
     * Has no replay and no buffer, so an error emitted while nothing collects error() is lost and
     * never shown later.
     */
    private val _error = MutableSharedFlow<Throwable>()


    private val initialUiState = RentalListUiState(false, null)

    /**
     * The seed flow never changes, and each combine overwrites one field, so the state follows
     * _loading and _currentAggregation; initialUiState is shown until both have produced values.
     */
    val state: StateFlow<RentalListUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { uiState, loading -> uiState.copy(isLoading = loading) }
        .combine(_currentAggregation) { uiState, aggregation -> uiState.copy(aggregation = aggregation) }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            getAggregationUpdate(VehicleProvider.VAG_RAD)
                .onStart { _loading.emit(true) }
                .collect {
                    // Runs for failures too, so a failed update never leaves loading on.
                    _loading.emit(false)
                    // A failure keeps the previous aggregation on screen rather than clearing it.
                    it.onSuccess { aggregation ->
                        _currentAggregation.value = aggregation
                    }
                    it.onFailure { throwable ->
                        handleError(throwable)
                    }
                }
        }
    }


    fun changeClickedRental(rental: Rental) {
        viewModelScope.launch {
            bikeRentalRepository.changeClickedRental(rental.id)
        }
    }

    fun reload() {
        viewModelScope.launch {
            refreshAggregationsUseCase()
        }
    }

    /**
     * Launched separately so that an emit waiting on slow error collectors does not hold up the
     * update collection.
     */
    private fun handleError(error: Throwable): Job = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }



    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()
}
