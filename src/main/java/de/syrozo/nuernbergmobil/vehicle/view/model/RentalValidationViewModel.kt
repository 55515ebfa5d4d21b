/*
 * Tracks whether the user may rent from the chosen vehicle provider and exposes the result as one
 * UI state. Login status, a missing-data check and a missing-payment check write to private flows,
 * which are merged into state. Both checks wait for a non-null provider, so they only run after
 * setProvider is called. validate runs a check on demand and reports errors through error() and
 * under-age results through isUnderAge(). All checks share one loading flag, so whichever result
 * arrives first clears it.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsMissingPaymentValidation
import de.syrozo.core.validation.domain.use_case.MissingDataValidation
import de.syrozo.core.validation.domain.use_case.Validate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RentalValidationViewModel @Inject constructor(
    private val isLoggedIn: IsLoggedIn,
    private val validate: Validate,
    private val missingDataValidation: MissingDataValidation,
    private val isMissingPaymentValidation: IsMissingPaymentValidation,
) : ViewModel() {

    private val _loggedIn = MutableStateFlow(false)
    private val _loading = MutableStateFlow(false)
    private val _missingData: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _missingPayment: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _errorPayment: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * These have no replay, so an emission made while nothing collects is dropped; they carry
     * one-off events rather than state.
     */
    private val _error = MutableSharedFlow<Throwable>()
    private val _isUnderAge = MutableSharedFlow<Unit>()
    /**
     * Stays null until setProvider is called, and both checks started in init filter null out, so
     * they idle until then.
     */
    private val _vehicleProvider = MutableStateFlow<VehicleProvider?>(null)

    /**
     * Every flag starts false, and state reports this value until the combined flows produce one.
     */
    private val initialUiState = RentalValidationUiState(false, false, false, false, false)

    /**
     * The seed flow never changes, so each combine only layers one flag onto the copy, and a
     * change to any flag emits a new state.
     */
    val state: StateFlow<RentalValidationUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { uiState, loading -> uiState.copy(isLoading = loading) }
        .combine(_loggedIn) { uiState, loggedIn -> uiState.copy(isLoggedIn = loggedIn) }
        .combine(_missingData) { uiState, missingData -> uiState.copy(isMissingData = missingData) }
        .combine(_missingPayment) { uiState, missingPayment -> uiState.copy(isMissingPayment = missingPayment) }
        .combine(_errorPayment) { uiState, errorPayment -> uiState.copy(errorPayment = errorPayment) }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            isLoggedIn()
                .collect { _loggedIn.emit(it) }
        }
        // Each call launches its own collector. validatePayment is public, so calling it again
        // adds another collector on the same provider flow.
        validateMissingData()
        validatePayment()
    }

    private fun validationList(provider: VehicleProvider?): List<UserValidation> {
        // VOI maps to UserValidation.voi; any other provider, and null, maps to
        // UserValidation.nextBike.
        return if (provider == VehicleProvider.VOI) UserValidation.voi else UserValidation.nextBike
    }

    fun setProvider(provider: VehicleProvider) {
        viewModelScope.launch {
            // StateFlow drops a value equal to the current one, so setting the same provider again
            // does not rerun the checks.
            _vehicleProvider.emit(provider)
        }
    }

    fun validatePayment() {
        viewModelScope.launch {
            _vehicleProvider
                .filterNotNull()
                .flatMapConcat { vehicleProvider ->
                    isMissingPaymentValidation(validationList(vehicleProvider))
                }
                .onStart {
                    _errorPayment.emit(false)
                    _loading.emit(true)
                }
                .collect { result ->
                    _loading.emit(false)
                    // A failed result clears missingPayment and raises errorPayment instead of
                    // sending the error to error().
                    if (result.isSuccess) {
                        _missingPayment.emit(result.getOrThrow())
                        _errorPayment.emit(false)
                    } else {
                        _missingPayment.emit(false)
                        _errorPayment.emit(true)
                    }
                }
        }
    }

    private fun validateMissingData() {
        viewModelScope.launch {
            // Any exception thrown upstream goes to error() through catch, and the collection then
            // ends, so later provider changes are not checked.
            _vehicleProvider
                .filterNotNull()
                .flatMapConcat { vehicleProvider ->
                    missingDataValidation(validationList(vehicleProvider))
                }
                .onStart { _loading.emit(true) }
                .catch { _error.emit(it) }
                .collect { result ->
                    _loading.emit(false)
                    // Data counts as missing for any effect other than Done; a failed result
                    // leaves the flag as it was.
                    if (result.isSuccess) {
                        _missingData.emit(result.getOrThrow() != UserValidationEffect.Done)
                    }

                    result
                        .exceptionOrNull()
                        ?.also { _error.emit(it) }
                }
        }
    }

    fun validate(validationTypes: List<UserValidation>? = null, onSuccess: () -> Unit = {}) {
        // The list is chosen when the method is called, so with no provider set yet the nextBike
        // list is used.
        val types = validationTypes ?: validationList(_vehicleProvider.value)
        viewModelScope.launch {
            validate
                .invoke(types)
                .onStart { _loading.emit(true) }
                .collect { result ->
                    _loading.emit(false)
                    result.exceptionOrNull()?.also { _error.emit(it) }
                    result
                        .getOrNull()
                        ?.also {
                            // Done runs onSuccess, UnderAge emits the under-age event, and any
                            // other effect is ignored.
                            if (it is UserValidationEffect.Done) {
                                onSuccess()
                            } else if (it is UserValidationEffect.UnderAge) {
                                _isUnderAge.emit(Unit)
                            }
                        }
                }
        }
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()

    /**
     * Returns the mutable flow itself, so callers can also emit into it.
     */
    fun isUnderAge(): MutableSharedFlow<Unit> = _isUnderAge
}
