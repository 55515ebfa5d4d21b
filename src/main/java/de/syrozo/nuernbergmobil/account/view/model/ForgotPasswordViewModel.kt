/*
 * Requests a password reset for an address and passes each State the repository emits on to the UI
 * through a nullable state flow. The flow starts as null, and forgotPasswordResult filters that
 * out, so observers receive nothing until a request emits.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.ForgotPassword
import de.syrozo.core.account.data.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _forgotPassword = MutableStateFlow<State<Unit>?>(null)

    fun emailAddress(): Flow<String?> = userRepository.getEmailChannel()

    /**
     * Each call starts a new collection, and overlapping calls write to the same flow.
     */
    fun forgotPassword(email: String) {
        viewModelScope.launch {
            userRepository.forgotPassword(ForgotPassword(email)).collect {
                _forgotPassword.value = it
            }
        }
    }

    fun forgotPasswordResult(): Flow<State<Unit>> = _forgotPassword.filterNotNull()
}
