/*
 * Drives an email change for the UI. changeEmail starts the repository call in viewModelScope and
 * copies each State it emits into a StateFlow. changeEmailResult exposes that flow with the
 * initial null dropped, so observers see only real states.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.auth.domain.entity.ChangeUserEmail

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val changeEmail = MutableStateFlow<State<Unit>?>(null)

    fun changeEmail(newEmail: String) {
        viewModelScope.launch {
            userRepository.changeUserEmail(ChangeUserEmail(newEmail)).collect { state ->
                when {
                    // An idle state logs the user out before it is published
                    state.isIdle() -> {
                        // collect() suspends until the logout flow completes, so observers receive
                        // the idle state only after logout has finished.
                        authRepository.logout().collect()
                        changeEmail.emit(state)
                    }
                    else -> changeEmail.emit(state)
                }
            }
        }
    }

    fun changeEmailResult() = changeEmail.filterNotNull()
}
