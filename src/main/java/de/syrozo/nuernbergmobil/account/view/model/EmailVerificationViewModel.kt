/*
 * Resends the verification email through the user repository and exposes progress and failures to
 * the UI. resend collects the repository flow in viewModelScope, setting the shared loading flag
 * when collection starts and clearing it on each result, and failures go to a separate error flow.
 * The state flow combines a fixed initial state with that flag, so isLoading is the only field
 * that ever changes.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.account.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EmailVerificationViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val initialUiState = EmailVerificationUiState(
        isLoading = false
    )
    private val _loading = MutableStateFlow(false)
    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _error = MutableSharedFlow<Throwable>()
    val state: StateFlow<EmailVerificationUiState> =
        combine(
            MutableStateFlow(initialUiState),
            _loading
        ) { uiState, loading ->
            uiState.copy(
                isLoading = loading
            )
        }
            .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    fun resend() {
        viewModelScope.launch {
            userRepository.resendVerificationEmail()
                .onStart { _loading.value = true }
                .collect { result ->
                    _loading.value = false
                    result.exceptionOrNull()?.let {
                        _error.emit(it)
                    }
                }
        }
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()
}
