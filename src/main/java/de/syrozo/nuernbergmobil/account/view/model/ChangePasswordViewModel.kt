/*
 * Runs a password change and relays its states. changePassword with three arguments forwards each
 * State from the repository into a StateFlow, and the no-argument changePassword overload returns
 * that flow without the initial null. emailAddress passes the repository's email channel straight
 * through.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.torvero.common.data.State
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.auth.domain.entity.ChangeUserPassword

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _changePassword = MutableStateFlow<State<Unit>?>(null)

    fun changePassword(oldPassword: String, newPassword: String, confirmNewPassword: String) {
        viewModelScope.launch {
            userRepository.changeUserPassword(
                ChangeUserPassword(
                    oldPassword,
                    newPassword,
                    confirmNewPassword
                )
            ).collect {
                // As a StateFlow it keeps only the latest state, and a state equal to the current
                // value is not delivered again.
                _changePassword.emit(it)
            }
        }
    }

    fun emailAddress() = userRepository.getEmailChannel()

    fun changePassword() = _changePassword.filterNotNull()

}
