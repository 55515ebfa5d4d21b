/*
 * Applies LoginStateFilterCollector on each collect call, so every collector of this flow receives
 * the upstream login states without REGISTERED entries.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginStateFilterFlow(private val upstream: Flow<LoginState>) : Flow<LoginState> {
    override suspend fun collect(collector: FlowCollector<LoginState>) {
        upstream.collect(LoginStateFilterCollector<LoginState>(collector))
    }
}
