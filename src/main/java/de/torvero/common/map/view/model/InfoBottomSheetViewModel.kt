/*
 * Loads details for one map object and exposes them as a UI state plus a separate stream of
 * failures. init collects the use case's flow, and each result clears the loading flag, publishes
 * the first link as a payload triple, and emits any exception on the error flow. The state merges
 * both mutable flows onto a fixed initial state.
 */
package de.torvero.common.map.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.entity.links
import de.torvero.common.map.domain.use_case.GetMapObjectDetails
import de.torvero.common.ui.util.whileUiSubscribed
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InfoBottomSheetViewModel @Inject constructor(
    private val getMapObjectDetails: GetMapObjectDetails
) : ViewModel() {

    private val initialUiState = InfoBottomSheetDialogUiState(isLoading = true, payload = null)

    /**
     * With no replay, an error emitted while nothing collects is dropped.
     */
    private val _error: MutableSharedFlow<Throwable> = MutableSharedFlow()
    val error: SharedFlow<Throwable> = _error.asSharedFlow()

    private val _isLoading = MutableStateFlow(true)
    private val _payload = MutableStateFlow<Triple<String, String, String>?>(null)

    /**
     * Both sources are state flows with values, so combine emits at once; the first result is
     * loading true and payload null, matching initialUiState.
     */
    val state: StateFlow<InfoBottomSheetDialogUiState> =
        combine(
            combine(
                MutableStateFlow(initialUiState),
                _isLoading
            ) { uiState, isLoading ->
                uiState.copy(isLoading = isLoading)
            },
            _payload
        ) { uiState, payload ->
            uiState.copy(payload = payload)
        }.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    /**
     * Each call starts a separate collection that runs until the flow completes or viewModelScope
     * is cancelled.
     */
    fun init(id: String) {
        viewModelScope.launch {
            getMapObjectDetails(id)
                .flowOn(Dispatchers.Default)
                .collect(::renderMapObjectDetails)
        }
    }

    /**
     * Runs in its own coroutine, so a suspended error emit does not hold up collection of later
     * results.
     */
    private fun renderMapObjectDetails(result: Result<MapObjectDetails>) = viewModelScope.launch {
        _isLoading.emit(false)

        if (result.isSuccess) {
            val details = result.getOrThrow()
            // If links is null or empty, the payload keeps its previous value, which is null on
            // the first load.
            details.links()?.firstOrNull()?.let {
                _payload.emit(Triple(it.type, it.text, it.link))
            }
        }

        // On failure, loading is already false and the payload is left unchanged.
        result.exceptionOrNull()?.let {
            _error.emit(it)
        }
    }
}
