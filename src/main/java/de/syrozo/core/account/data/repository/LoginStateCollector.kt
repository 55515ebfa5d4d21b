package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.torvero.common.repository.LoginState
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

// Resets the cached user information whenever the login state changes.
internal class LoginStateCollector<T>(private val repository: UserRepositoryImpl) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        // The emitted value is ignored; every emission stores an idle null state stamped with the
        // current time.
        repository.userInformationChannel.value = State.idle(null) to LocalDateTime.now()
    }
}
