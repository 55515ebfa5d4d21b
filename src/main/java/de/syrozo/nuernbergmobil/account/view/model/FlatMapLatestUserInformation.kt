/*
 * Chooses the user-information source from the login state. Only LoginState.REGISTERED forwards
 * the repository's getUserInformation() flow. Every other login state becomes a one-item flow
 * holding an idle state.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.torvero.common.repository.LoginState
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Registered users get their user information, everyone else a single idle state.
class FlatMapLatestUserInformation(
    private val viewModel: AccountViewModel,
) : suspend (FlowCollector<State<UserInformation>>, LoginState) -> Unit {
    /**
     * Both branches end in emitAll, so invoke returns only after the chosen flow completes or the
     * call is cancelled.
     */
    override suspend fun invoke(
        collector: FlowCollector<State<UserInformation>>,
        loginState: LoginState
    ) = if (loginState == LoginState.REGISTERED) {
        collector.emitAll(
            viewModel.userRepository.getUserInformation()
        )
    } else {
        collector.emitAll(
            flow {
                // The flow builder's own collector is passed in, so the idle state is its only
                // item.
                IdleStateEmitter().invoke(this)
            }
        )
    }
}
