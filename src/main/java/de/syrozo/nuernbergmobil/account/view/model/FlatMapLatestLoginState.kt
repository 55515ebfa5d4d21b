/*
 * Ignores the Unit input and forwards everything from the auth repository's loginState() to the
 * collector. Used as a flatMapLatest transform, each new Unit restarts a fresh login-state
 * subscription.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestLoginState(
    private val viewModel: AccountViewModel,
) : suspend (FlowCollector<LoginState>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LoginState>, unit: Unit) {
        collector.emitAll(viewModel.authRepository.loginState())
    }
}
