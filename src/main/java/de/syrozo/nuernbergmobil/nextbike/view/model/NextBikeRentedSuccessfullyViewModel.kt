/*
 * Holds the state for the screen shown after a bike rental succeeds, merging a loading flag and
 * the fetched rental into one StateFlow. requestRental collects the rental-details use case,
 * turning loading on when collection starts and off on each emission. A successful result is
 * stored as the rental, and a failure is sent to a separate error stream. Two repository flags are
 * read and written directly.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NextBikeRentedSuccessfullyViewModel @Inject constructor(
    private val bikeRentalRepository: BikeRentalRepository,
    private val getRentalDetailsUseCase: GetRentalDetailsUseCase
) : ViewModel() {

    private val initialUiState = NextBikeRentedSuccessfullyUiState(
        isLoading = false,
        rental = null
    )

    /**
     * Has no replay or buffer, so an error emitted while nothing collects error() is dropped.
     */
    private val _error = MutableSharedFlow<Throwable>()
    private val _loading = MutableStateFlow(false)
    private val _rental = MutableStateFlow<Rental?>(null)

    /**
     * The base MutableStateFlow never changes, so updates come only from _loading and _rental;
     * initialUiState is shown until combining starts under whileUiSubscribed.
     */
    val state = MutableStateFlow(initialUiState).combine(_loading) { uiState, loading ->
        uiState.copy(isLoading = loading)
    }.combine(_rental) { uiState, rental ->
        uiState.copy(rental = rental)

    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        initialValue = initialUiState
    )

    fun setNeverShowAgain(shouldNotShow: Boolean) {
        bikeRentalRepository.skipBikeReserveComplete = shouldNotShow
    }

    fun shouldSkipCargoOnboarding(): Boolean {
        return bikeRentalRepository.skipCargoOnBoarding
    }

    fun requestRental(rentalId: String) {
        viewModelScope.launch {
            getRentalDetailsUseCase(rentalId = rentalId)
                .onStart {
                    _loading.emit(true)
                }.collect {
                    // Loading is cleared before either branch runs, so a failure clears it once
                    // here and again in handleError.
                    _loading.emit(false)
                    it.onSuccess { rental ->
                        _rental.emit(rental)
                    }
                    it.onFailure { error ->
                        handleError(error)
                    }
                }
        }
    }

    /**
     * Emits in its own coroutine, so a slow error collector does not hold up collection of the
     * rental flow.
     */
    private fun handleError(error: Throwable) = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()
}
