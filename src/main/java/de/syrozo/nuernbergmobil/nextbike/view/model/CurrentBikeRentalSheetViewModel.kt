/*
 * Backs the current-bike-rental sheet by merging loading, rental and aggregation flows into one UI
 * state. Two collectors started in init feed these flows: one tracks provider aggregations, and
 * one tracks the user's current rental and its start time. Each aggregation update is compared
 * with the previous one to report an ended rental. Failures from any source go to a shared error
 * flow and clear the loading flag. Resuming a rental triggers an aggregation refresh so the
 * aggregation collector picks up the change.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.nextbike.domain.use_case.GetCurrentBikeRentalUseCase
import de.syrozo.core.nextbike.domain.use_case.GetSkipBikeReserve
import de.syrozo.core.nextbike.domain.use_case.GetSkipCargoOnboarding
import de.syrozo.core.nextbike.domain.use_case.ResumeRental
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import de.syrozo.core.vehicle.domain.use_case.ReportRental
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CurrentBikeRentalSheetViewModel @Inject constructor(
    private val getAggregationUpdate: GetAggregationUpdate,
    private val refreshAggregations: RefreshAggregationsUseCase,
    private val getCurrentBikeRentalUseCase: GetCurrentBikeRentalUseCase,
    private val reportRental: ReportRental,
    private val resumeRental: ResumeRental,
    private val getSkipBikeReserve: GetSkipBikeReserve,
    private val getSkipCargoOnboarding: GetSkipCargoOnboarding,
) : ViewModel() {

    private val initialUiState = CurrentBikeRentalUiState(isLoading = false, aggregations = null, rental = null)

    /**
     * With no replay, errors emitted while nothing collects are dropped, so the UI only sees
     * errors raised while it is subscribed.
     */
    private val _error: MutableSharedFlow<Throwable> = MutableSharedFlow()
    private val _loading = MutableStateFlow(initialUiState.isLoading)
    private val _rental = MutableStateFlow(initialUiState.rental)
    private val _aggregation = MutableStateFlow(initialUiState.aggregations)

    /**
     * Emits on every successful aggregation update, with null when no rental has ended.
     */
    private val endedRental = MutableSharedFlow<Rental?>()

    private val _startTime = MutableStateFlow<LocalDateTime?>(null)
    /**
     * Stays silent until a rental with a non-null start time has arrived.
     */
    val startTime = _startTime.filterNotNull()

    /**
     * The constant base flow only supplies the starting copy, and each combine overwrites one
     * field, so the state changes whenever loading, rental or aggregation changes.
     */
    val state = MutableStateFlow(initialUiState).combine(_loading) { state, loading ->
        state.copy(isLoading = loading)
    }.combine(_rental) { state, rental ->
        state.copy(rental = rental)
    }
        .combine(_aggregation) { state, aggregation ->
            state.copy(aggregations = aggregation)
        }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            getAggregationUpdate(VehicleProvider.VAG_RAD)
                .onStart { _loading.emit(true) }
                .collect { result ->
                    _loading.emit(false)
                    result.onSuccess { aggregation ->
                        val oldAggregation = _aggregation.value
                        // A rental of the previous aggregation that is missing from the new one has ended
                        val rental = oldAggregation?.currentRentals?.firstOrNull { oldRental ->
                            oldRental.id !in aggregation.currentRentals.map { it.id }
                        }
                        // This is emitted before the new aggregation is stored because the
                        // comparison reads the stored value. For example, old rentals A and B with
                        // new rental B emit A, while a first update with no stored aggregation
                        // emits null.
                        endedRental.emit(rental)
                        _aggregation.emit(aggregation)
                    }.onFailure {
                        handleError(it)
                    }
                }
        }
        viewModelScope.launch {
            getCurrentBikeRentalUseCase()
                .onStart { _loading.emit(true) }
                .collect { result ->
                    _loading.emit(false)
                    result.onSuccess { rental ->
                        _rental.emit(rental)
                        // A null rental or start time leaves the last start time in place.
                        rental?.startTime?.let {
                            _startTime.emit(it)
                        }
                    }.onFailure {
                        handleError(it)
                    }
                }
        }
    }

    /**
     * This is fire-and-forget, so its result and any failure are not surfaced.
     */
    fun changeReportRental(rental: Rental) {
        viewModelScope.launch {
            reportRental.invoke(rental)
        }
    }

    fun reload() {
        viewModelScope.launch {
            refreshAggregations()
        }
    }

    fun resume(rentalId: String) {
        viewModelScope.launch {
            // On success this does not clear loading itself.
            resumeRental(rentalId).onStart {
                _loading.emit(true)
            }.collect { result ->
                result.onSuccess {
                    // The refresh is relied on to update the aggregation collector, which then
                    // clears loading.
                    reload()
                }.onFailure {
                    handleError(it)
                }
            }
        }
    }

    /**
     * Launching keeps callers from suspending on the error emission, and loading is cleared only
     * after the error is emitted.
     */
    private fun handleError(error: Throwable) = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()

    fun endedRental(): SharedFlow<Rental?> = endedRental

    /**
     * These return the inverse of the skip setting, so a stored skip hides the screen.
     */
    fun showBikeReserve(): Boolean = getSkipBikeReserve().not()

    fun showCargoOnboarding(): Boolean = getSkipCargoOnboarding().not()

    /**
     * Null rentals are filtered out, so collectors keep the last active rental.
     */
    fun displayedActiveRental(): Flow<Rental> = _rental.filterNotNull()

}
