/*
 * Maps a login state to a stream of user information, setting the model's loading flag before
 * emitting.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.torvero.common.repository.LoginState
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private suspend fun FlowCollector<State<UserInformation>>.reloadUserInfoTransform(model: AccountViewModel, state: LoginState) {
    // This is set before any emission, so observers see loading first.
    model._loading.value = true
    emitAll(
        if (state == LoginState.REGISTERED) {
            model.userRepository.getUserInformation(DataStrategy.LATEST)
        } else {
            flow { emit(State.Idle(data = reloadUserInfoFallback())) }
        }
    )
}

/**
 * Users who are not registered have no user information.
 */
private fun reloadUserInfoFallback(): UserInformation? = null
