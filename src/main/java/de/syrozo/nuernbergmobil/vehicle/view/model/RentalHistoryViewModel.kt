/*
 * Exposes a vehicle provider's rental history as one UI state flow, with failures reported on a
 * separate error stream. getRentals drives everything: it sets the loading flag when collection
 * starts, and each emitted list clears the flag and replaces the rentals. Both private flows feed
 * the combined state. Any error clears the loading flag.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.vehicle.domain.use_case.GetRentalHistoryUseCase
import de.syrozo.core.vehicle.domain.use_case.ReportRental
import javax.inject.Inject
import kotlinx.coroutines.Job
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

class RentalHistoryViewModel @Inject constructor(
    private val getRentalHistoryUseCase: GetRentalHistoryUseCase,
    private val reportRental: ReportRental
) : ViewModel() {

    private val initialUiState = RentalHistoryUiState(isLoading = false, rentals = ArrayList())

    /**
     * With no replay, errors emitted while nothing collects error() are not kept.
     */
    private val _error = MutableSharedFlow<Throwable>()

    private val _loading = MutableStateFlow(false)
    private val _rentals = MutableStateFlow<List<Rental>>(ArrayList())

    /**
     * The inner constant flow only supplies the base state, so any new value from _loading or
     * _rentals produces a fresh copy.
     */
    val state: StateFlow<RentalHistoryUiState> =
        combine(
            combine(MutableStateFlow(initialUiState), _loading) { state, isLoading ->
                state.copy(isLoading = isLoading)
            },
            _rentals
        ) { state, rentals ->
            state.copy(rentals = rentals)
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = initialUiState
        )

    fun getRentals(provider: VehicleProvider) {
        viewModelScope.launch {
            // When the use-case flow fails, collection ends and handleError takes over.
            getRentalHistoryUseCase(provider)
                .onStart {
                    _loading.emit(true)
                }
                .catch { error ->
                    handleError(error)
                }
                .collect { rentals ->
                    _loading.emit(false)
                    // Loading is cleared with each list, so later lists from the same flow never
                    // set it back to true.
                    _rentals.emit(rentals)
                }
        }
    }

    fun changeReportRental(rental: Rental) {
        viewModelScope.launch {
            // The result of reportRental is not used, and the state is not refreshed here.
            reportRental(rental)
        }
    }

    /**
     * Runs in its own coroutine, emitting the error before clearing the loading flag.
     */
    private fun handleError(error: Throwable): Job = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }

    fun error(): SharedFlow<Throwable> {
        return _error.asSharedFlow()
    }
}
