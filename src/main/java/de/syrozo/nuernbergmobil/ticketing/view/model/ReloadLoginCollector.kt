/*
 * Forwards only REGISTERED login states to the wrapped collector and discards the rest, the same
 * check RegisteredLoginCollector makes.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.FlowCollector

class ReloadLoginCollector(
    private val collector: FlowCollector<LoginState>
) : FlowCollector<LoginState> {

    override suspend fun emit(value: LoginState) {
        if (value == LoginState.REGISTERED) collector.emit(value)
    }

}
