/*
 * Turns a login state into validation effects. A registered state produces nothing. Any other
 * state emits a Login effect first and then, if required, opens the login modal.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.repository.LoginState
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun UserValidationRepositoryImpl.handleLoginState(
    state: LoginState,
    channel: MutableSharedFlow<UserValidationEffect>,
    registrationModelRequired: Boolean
) {
    if (state == LoginState.REGISTERED) return

    channel.emit(UserValidationEffect.Login)

    if (registrationModelRequired) {
        modalRepository.showModalLogin()
    }
}
