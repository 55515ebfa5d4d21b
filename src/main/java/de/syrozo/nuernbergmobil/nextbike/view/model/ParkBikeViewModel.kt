/*
 * Pauses a rental through PauseRental and exposes a loading flag plus one-shot success and error
 * events to the UI. pause collects the use case's result flow, sets loading on start, and on each
 * result either emits a paused event or hands the exception to handleError; both paths clear
 * loading. state wraps the loading flag in a ParkBikeUiState. paused() and error() give read-only
 * views of the event flows.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.nextbike.domain.use_case.PauseRental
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

/**
 * ViewModel for the `ParkBike` component.
 *
 */
@HiltViewModel
class ParkBikeViewModel @Inject constructor(
    private val pauseRental: PauseRental,
) : ViewModel() {
    private val initialUiState = ParkBikeUiState(isLoading = false)

    /**
     * With no replay or buffer, an event emitted while no collector is active is dropped, so the
     * UI must subscribe before calling pause.
     */
    private val _rentalPaused: MutableSharedFlow<Unit> = MutableSharedFlow()

    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _error: MutableSharedFlow<Throwable> = MutableSharedFlow()

    /**
     * The wrapped MutableStateFlow never changes, so only isLoading ever varies; until the first
     * subscriber arrives, the value is initialUiState.
     */
    val state: StateFlow<ParkBikeUiState> =
        MutableStateFlow(initialUiState)
            .combine(_loading) { uiState, isLoading ->
                uiState.copy(isLoading = isLoading)
            }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = initialUiState,
            )

    fun pause(rentalId: String): Unit =
        run {
            viewModelScope.launch {
                // The flow may emit several results, and each one is handled on its own;
                // cancelling viewModelScope stops the collection.
                pauseRental(rentalId)
                    .onStart { _loading.emit(true) }
                    .collect { result ->
                        if (result.isSuccess) {
                            _rentalPaused.emit(Unit)
                            _loading.emit(false)
                        }
                        // A failed result skips the success branch, so loading is cleared only
                        // through handleError.
                        result.exceptionOrNull()?.let {
                            handleError(it)
                        }
                    }
            }
        }

    /**
     * Emitting in a separate coroutine lets the collect loop go on without waiting for error
     * subscribers.
     */
    private fun handleError(error: Throwable): Job =
        viewModelScope.launch {
            _error.emit(error)
            _loading.emit(false)
        }

    fun paused(): SharedFlow<Unit> = _rentalPaused.asSharedFlow()

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()
}
