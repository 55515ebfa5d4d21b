/*
 * Backs a rental detail screen: the detail and PDF loads each run a use case flow in
 * viewModelScope and share one loading flag. That flag, the loaded rental and a failure flag are
 * merged into a single state flow. Failures also go out as throwables on a separate stream that
 * the screen reads through error().
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.vehicle.domain.use_case.GetPDFUseCase
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase
import de.syrozo.core.vehicle.domain.use_case.ReportRental
import java.io.File
import javax.inject.Inject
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

@HiltViewModel
class RentalHistoryDetailViewModel @Inject constructor(
    private val reportRental: ReportRental,
    private val getRentalDetailsUseCase: GetRentalDetailsUseCase,
    private val getPDFUseCase: GetPDFUseCase
) : ViewModel() {

    private val initialUiState = RentalHistoryDetailsUiState(false, null, false)

    private val _uiError = MutableStateFlow(false)

    /**
     * Has no replay, so a throwable emitted while nothing collects error() is dropped and is not
     * delivered later.
     */
    private val _error = MutableSharedFlow<Throwable>()

    private val _loading = MutableStateFlow(false)

    private val _rental = MutableStateFlow<Rental?>(null)

    /**
     * The constant seed flow supplies the base state, and each combine overwrites one field, so
     * any change to loading, rental or the error flag yields a new copy; stateIn starts from
     * initialUiState under the whileUiSubscribed policy.
     */
    val state: StateFlow<RentalHistoryDetailsUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { state, loading -> state.copy(isLoading = loading) }
        .combine(_rental) { state, rental -> state.copy(rental = rental) }
        .combine(_uiError) { state, error -> state.copy(error = error) }
        .stateIn(
            viewModelScope,
            whileUiSubscribed,
            initialUiState
        )

    fun getRentalDetail(rentalId: String) {
        viewModelScope.launch {
            getRentalDetailsUseCase(rentalId)
                .onStart { _loading.emit(true) }
                .collect {
                    // Loading is cleared on every emitted Result, whether it succeeded or failed.
                    _loading.emit(false)
                    if (it.isSuccess) {
                        _rental.emit(it.getOrThrow())
                    }

                    // A failed Result leaves the previous rental in place and sets both the
                    // throwable stream and the UI error flag.
                    it.exceptionOrNull()?.let { throwable ->
                        _error.emit(throwable)
                        _uiError.emit(true)
                    }
                }
        }
    }

    fun getPDF(rentalId: String, showPDF: (File) -> Unit) {
        viewModelScope.launch {
            getPDFUseCase(rentalId)
                .onStart { _loading.emit(true) }
                .catch { handleError(it) }
                .collect {
                    _loading.emit(false)
                    showPDF(it)
                }
        }
    }

    /**
     * Because the flow's collect block never runs on failure, this is where loading gets cleared
     * after an error.
     */
    private fun handleError(throwable: Throwable) = viewModelScope.launch {
        _error.emit(throwable)
        _loading.emit(false)
    }

    fun changeReportRental(rental: Rental) {
        viewModelScope.launch {
            // Callers don't wait for this, and its outcome is not fed into state.
            reportRental(rental)
        }
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()
}
