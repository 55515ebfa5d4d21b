/*
 * Loads the user's current rental once, when the view model is created, and exposes it as UI state
 * together with a loading flag. It also exposes the rental's start time, a stream of rental ids
 * that have been returned, and a stream of errors. Ending a rental runs the return use case. Both
 * the load and the return set the same loading flag and report failures through the same error
 * stream.
 */
package de.syrozo.nuernbergmobil.voi.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.vehicle.domain.use_case.ReturnVehicleUseCase
import de.syrozo.core.voi.domain.use_case.GetCurrentVoiRentalUseCase
import de.syrozo.core.voi.domain.use_case.GetShouldSkipVoiRentalFinishedDialog
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CurrentVoiRentalSheetViewModel @Inject constructor(
    private val getCurrentVoiRental: GetCurrentVoiRentalUseCase,
    private val returnVehicle: ReturnVehicleUseCase,
    private val getShouldSkipVoiRentalFinishedDialog: GetShouldSkipVoiRentalFinishedDialog,
) : ViewModel() {

    private val initialUiState = CurrentVoiRentalUiState(
        isLoading = false,
        rental = null,
    )

    private val _loading = MutableStateFlow(false)
    private val _error: MutableSharedFlow<Throwable> = MutableSharedFlow()
    private val _rental = MutableStateFlow<Rental?>(null)
    private val _returnedVehicle = MutableSharedFlow<String>()
    private val _startTime = MutableStateFlow<LocalDateTime?>(null)

    /**
     * Nulls are filtered out, so collectors receive nothing until a rental that has a start time
     * has loaded.
     */
    val startTime = _startTime.filterNotNull()

    /**
     * The base state flow is never written, so only changes to `_loading` or `_rental` produce a
     * new state, and each change overwrites just its own field.
     */
    val state: StateFlow<CurrentVoiRentalUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { state, loading ->
            state.copy(isLoading = loading)
        }.combine(_rental) { state, rental ->
            state.copy(rental = rental)
        }.stateIn(
            scope = viewModelScope,
            initialValue = initialUiState,
            started = whileUiSubscribed,
        )

    init {
        viewModelScope.launch {
            getCurrentVoiRental()
                .onStart {
                    // The flag is set before the first result arrives and cleared again as each
                    // result is handled.
                    _loading.emit(true)
                }
                .catch {
                    // This handles exceptions thrown by the flow itself, while failures wrapped in
                    // a `Result` go through `onFailure` below.
                    handleError(it)
                }
                .collect { result ->
                    _loading.emit(false)
                    result.onSuccess { rental ->
                        _rental.value = rental
                        // Check if we are renting currently and set start time.
                        rental?.startTime?.let { startTime ->
                            _startTime.emit(startTime)
                        }
                    }.onFailure { error ->
                        handleError(error)
                    }
                }
        }
    }

    fun endRental(rentalId: String) {
        viewModelScope.launch {
            returnVehicle(rentalId)
                .onStart {
                    _loading.emit(true)
                }
                .catch {
                    handleError(it)
                }
                .collect { _ ->
                    _returnedVehicle.emit(rentalId)
                    // The returned id is emitted before loading is cleared, and on an exception
                    // `handleError` clears it instead.
                    _loading.emit(false)
                }
        }
    }

    /**
     * A `MutableSharedFlow` with no replay drops emissions when nothing is collecting it. When
     * something is collecting, `emit` suspends until that collector receives the value. Launching
     * separately keeps the failing flow from waiting on error collectors.
     */
    private fun handleError(error: Throwable): Job {
        return viewModelScope.launch {
            _error.emit(error)
            _loading.emit(false)
        }
    }

    fun shouldSkipVoiRentalFinishedDialog(): Boolean {
        return getShouldSkipVoiRentalFinishedDialog()
    }

    fun returnedRental(): MutableSharedFlow<String> = _returnedVehicle

    /**
     * Callers get a read-only view, so only this class can emit errors.
     */
    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()
}
