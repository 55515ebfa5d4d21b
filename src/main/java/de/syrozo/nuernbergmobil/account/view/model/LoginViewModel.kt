/*
 * Backs a login screen. It keeps the typed username and password in state flows, and login,
 * checkAboAvailable and setEmail read whatever values were last set, so the setters must run
 * first. Login optionally stores the credentials, persists the email, runs the auth login and then
 * a user validation step, and reports the outcome through caller callbacks. Loading status reaches
 * the UI through state, and failures go out through the error flow.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.CheckIsAboResponse
import de.syrozo.core.account.data.repository.PTNovaRepository
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.common.util.isValidPassword
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.Validate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val ptNovaRepository: PTNovaRepository,
    private val validate: Validate,
) : ViewModel() {
    private val initialUiState = LoginUiState(isLoading = false)

    private val _loading = MutableStateFlow(false)
    /**
     * No replay or buffer, so an error emitted while nothing collects error() is dropped.
     */
    private val _error: MutableSharedFlow<Throwable> = MutableSharedFlow()
    private val _username = MutableStateFlow("")
    private val _password = MutableStateFlow("")

    /**
     * The source state flow is never updated, so only isLoading ever changes; stateIn keeps the
     * value shared while the UI subscribes.
     */
    val state: StateFlow<LoginUiState> = MutableStateFlow(initialUiState).combine(_loading) { uiState, loading ->
        uiState.copy(isLoading = loading)
    }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    fun login(savePassword: Boolean, doneAction: () -> Unit, missingDataAction: () -> Unit) {
        val username = _username.value
        val password = _password.value

        // Credentials are stored before the request, whether or not login later succeeds.
        if(savePassword) {
            setCredentials(username, password)
        }

        viewModelScope.launch {
            userRepository.persistEmailAddress(username)
            // onStart sets loading before the first result, so the UI shows progress during the
            // request.
            authRepository.login(username, password).onStart { _loading.value = true }
                .collect { result ->
                    result.onSuccess {
                        // Runs only after a successful login, and loading stays true until
                        // validation emits its first result.
                        validate(UserValidation.login, false, false)
                            .collect { result ->
                                _loading.value = false

                                // Effects other than Done or MissingData only clear loading and
                                // invoke no callback.
                                result.onSuccess { effect ->
                                    if (effect is UserValidationEffect.Done)
                                        doneAction()
                                    else if (effect is UserValidationEffect.MissingData) {
                                        missingDataAction()
                                    }
                                }
                                result.exceptionOrNull()?.let {
                                    _error.emit(it)
                                }
                            }
                    }
                    // A failed login clears loading and emits the error; validation is skipped.
                    result.exceptionOrNull()?.let {
                        _loading.value = false
                        _error.emit(it)
                    }
                }
        }
    }

    fun checkAboAvailable(state: (State<CheckIsAboResponse>) -> Unit) {
        viewModelScope.launch {
            // Loading mirrors each emitted State's isLoading, and every state is forwarded to the
            // callback.
            ptNovaRepository.checkIsAboAccount(_username.value, _password.value).collect {
                _loading.value = it.isLoading
                state(it)
            }
        }
    }

    fun setEmail() {
        viewModelScope.launch {
            userRepository.setResendVerificationEmail(_username.value)
        }
    }

    private fun setCredentials(email: String, password: String) {
        authRepository.setUserCredentials(email, password)
    }

    fun checkCredentials(email: String) : String? {
        return authRepository.getUserCredentials(email)
    }

    fun error(): SharedFlow<Throwable> = _error.asSharedFlow()

    fun emailAddress(): Flow<String> = userRepository.getEmailChannel()

    fun setName(name: String) {
        _username.value = name
    }

    fun name(): String = _username.value

    fun setPassword(password: String) {
        _password.value = password
    }

    /**
     * Checks the currently entered password, so call it after setPassword.
     */
    fun hasValidPasswordPolicy() = _password.value.isValidPassword()

    fun password() = _password.value
}
