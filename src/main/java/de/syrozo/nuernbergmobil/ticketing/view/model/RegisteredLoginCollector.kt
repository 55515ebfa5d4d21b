/*
 * Forwards a login state to the wrapped collector only when it equals REGISTERED; all other states
 * are dropped.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector

class RegisteredLoginCollector(
    private val collector: FlowCollector<LoginState>
) : FlowCollector<LoginState> {

    override suspend fun emit(value: LoginState) {
        if (value == LoginState.REGISTERED) collector.emit(value)
    }

}
