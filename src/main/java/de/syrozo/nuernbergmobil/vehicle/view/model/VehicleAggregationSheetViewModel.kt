/*
 * Backs a vehicle aggregation sheet. Setting a provider starts a stream of aggregation updates,
 * and their results feed one UI state together with the loading and cargo-bike flags. Errors and
 * redeemed voucher minutes go out as one-off events through shared flows. When a vehicle delegate
 * is present, its update signal triggers a refresh. Updates with rentals or reservations ask that
 * delegate to update the vehicle status.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.viewModelScope
import de.torvero.common.vehicle.data.entity.Aggregation
import de.torvero.common.vehicle.data.entity.Provider
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.RedeemVoucherUseCase
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VehicleAggregationSheetViewModel @Inject constructor(
    private val getAggregationUpdate: GetAggregationUpdate,
    private val refreshAggregations: RefreshAggregationsUseCase,
    private val vehicleDelegate: Optional<VehicleDelegate>,
    private val redeemVoucherUseCase: RedeemVoucherUseCase,
) : BaseViewModel<VehicleAggregationSheetViewModel.Task>() {

    enum class Task {
        REDEEM_VOUCHER
    }

    private val initialUiState = VehicleAggregationUiState(false, null, false)
    /**
     * Has no replay or buffer, so a provider emitted while nothing collects is dropped rather than
     * kept for later.
     */
    private val _vehicleProvider = MutableSharedFlow<VehicleProvider>()
    private val _error = MutableSharedFlow<Throwable>()
    private val _successfullyAddedMinutes = MutableSharedFlow<Int>()
    private val _loading = MutableStateFlow(false)
    private val _currentAggregations = MutableStateFlow<Aggregation?>(null)
    private val _isCargoBikeChecked = MutableStateFlow(false)
    /**
     * The seed flow never changes, so every field comes from the three flows. For example, loading
     * true with no aggregations and cargo unchecked yields a state with isLoading true,
     * currentAggregations null and isCargoChecked false. Lazily starts sharing at the first
     * subscriber and keeps running until viewModelScope ends.
     */
    var state: StateFlow<VehicleAggregationUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { state, isLoading -> state.copy(isLoading = isLoading) }
        .combine(_currentAggregations) { state, aggregations ->
            state.copy(currentAggregations = aggregations)
        }
        .combine(_isCargoBikeChecked) { state, isChecked ->
            state.copy(isCargoChecked = isChecked)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = initialUiState
        )

    fun error() = _error.asSharedFlow()
    fun notifyAddedMinutes() = _successfullyAddedMinutes

    init {
        viewModelScope.launch {
            // flatMapConcat finishes one provider's update flow before taking the next provider.
            // onStart sets loading once when collection begins, while loading is cleared after
            // every result.
            _vehicleProvider
                .filterNotNull()
                .flatMapConcat { getAggregationUpdate(it) }
                .onStart { _loading.emit(true) }
                .collect { result ->
                    _loading.emit(false)
                    // Each result is a Result: success stores the aggregations, and failure is
                    // routed to handleError.
                    result
                        .onSuccess { aggregations ->
                            _currentAggregations.emit(aggregations)
                            // Active rentals or reservations affect the vehicle status
                            if (aggregations.currentRentals.isNotEmpty() || aggregations.currentReservations.isNotEmpty()) {
                                vehicleDelegate.getOrNull()?.updateVehicleStatus()
                            }
                        }
                        .onFailure {
                            handleError(it)
                        }
                }
        }

        vehicleDelegate.ifPresent { delegate ->
            viewModelScope.launch {
                delegate.shouldUpdateVehicleStatus.collect {
                    // Every signal from the delegate starts a new refresh coroutine.
                    reload()
                }
            }
        }
    }

    fun setProvider(provider: VehicleProvider) {
        viewModelScope.launch {
            _vehicleProvider.emit(provider)
        }
    }

    fun redeemVoucher(
        voucherId: String,
        provider: Provider
    ) {
        // The catch clears loading through handleError. Each emitted minute count is sent before
        // loading is cleared.
        viewModelScope.launchSingle(key = Task.REDEEM_VOUCHER) {
            redeemVoucherUseCase(voucherId, provider)
                .onStart { _loading.emit(true) }
                .catch { e -> handleError(e) }
                .collect {
                    _successfullyAddedMinutes.emit(it)
                    _loading.emit(false)
                }
        }
    }

    fun reload() {
        viewModelScope.launch {
            refreshAggregations()
        }
    }

    /**
     * Runs in its own coroutine, so the caller returns at once even while emitting to subscribers
     * suspends.
     */
    private fun handleError(error: Throwable) = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }

    fun selectCargoBike(isSelected: Boolean) {
        // A StateFlow ignores an equal value, so selecting the same state twice does not re-emit
        // the UI state.
        _isCargoBikeChecked.value = isSelected
    }
}
