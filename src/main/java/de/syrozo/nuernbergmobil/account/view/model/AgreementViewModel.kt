/*
 * Shows a user's agreement choices as UI state and saves changed choices. Reload requests go
 * through a shared flow to a single collector started in init, which fetches the agreements,
 * toggles the loading flag, and stores the list or emits the failure. The state flow combines the
 * loading flag with the list. Toggle methods save one updated agreement and then request a reload,
 * so the list is refreshed from a new fetch after each write.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.core.account.domain.use_case.GetAgreements
import de.syrozo.core.account.domain.use_case.SetAgreements
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AgreementViewModel @Inject constructor(
    private val getAgreements: GetAgreements,
    private val setAgreements: SetAgreements,
) : ViewModel() {

    /**
     * With no replay or buffer, an emit is dropped if the init collector is not subscribed;
     * otherwise it suspends until that collector takes it.
     */
    private val reload = MutableSharedFlow<Unit>()
    private val _agreements = MutableStateFlow<List<Agreement>?>(null)
    private val _loading = MutableStateFlow(false)
    private val _error = MutableSharedFlow<Throwable>()

    private val initialUiState = AgreementUiState(false, null)

    /**
     * Both sources are StateFlows and combine emits right away; a null agreement list means no
     * fetch has succeeded yet.
     */
    val state: StateFlow<AgreementUiState> = MutableStateFlow(initialUiState).combine(_loading) { state, loading ->
        state.copy(isLoading = loading)
    }.combine(_agreements) { state, agreements ->
        state.copy(agreement = agreements)
    }.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        // Each reload request fetches the agreements anew
        viewModelScope.launch {
            reload
                .flatMapConcat {
                    _loading.value = true
                    getAgreements()
                }
                .collect {
                    _loading.value = false
                    // On failure the previously loaded list stays in place.
                    it.onSuccess { _agreements.value = it }
                    it.exceptionOrNull()?.let { _error.emit(it) }
                }
        }
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()

    fun reload(): Job = viewModelScope.launch {
        reload.emit(Unit)
    }

    fun updateMarketing(isChecked: Boolean) {
        setAgreementCheck(Agreement.Type.MARKETING, isChecked)
    }

    fun updateNextBikeEmailPreferences(isChecked: Boolean) {
        setAgreementCheck(Agreement.Type.NEXTBIKE_EMAIL, isChecked)
    }

    fun updateVoiEmailPreferences(isChecked: Boolean) {
        setAgreementCheck(Agreement.Type.VOI_EMAIL, isChecked)
    }

    private fun setAgreementCheck(type: Agreement.Type, isChecked: Boolean) {
        viewModelScope.launch {
            // Falls back to a new agreement when none of this type is loaded
            val agreement = _agreements.value?.find { it.type == type }
                ?.copy(agreement = isChecked)
                ?: Agreement(type, isChecked)

            setAgreements(agreement)
                .onStart { _loading.value = true }
                .collect {
                    _loading.value = false
                    it.exceptionOrNull()?.let { _error.emit(it) }
                    // The reload runs even after a failed save, so the shown list is read back
                    // from the source.
                    reload()
                }
        }
    }
}
