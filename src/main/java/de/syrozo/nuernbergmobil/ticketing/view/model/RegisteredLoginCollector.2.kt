/*
 * Passes on only REGISTERED login states to the wrapped collector and drops every other state
 * without any signal.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector

private class RegisteredLoginCollector(private val collector: FlowCollector<LoginState>) :
    FlowCollector<LoginState> {

    override suspend fun emit(value: LoginState) {
        if (value == LoginState.REGISTERED)
            collector.emit(value)
    }
}
