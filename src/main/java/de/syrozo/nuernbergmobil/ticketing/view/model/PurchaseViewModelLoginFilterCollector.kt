/*
 * Passes a login state downstream only when it equals REGISTERED, so null and every other state
 * are dropped silently.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelLoginFilterCollector(private val collector: FlowCollector<LoginState?>) :
    FlowCollector<LoginState?> {
    override suspend fun emit(state: LoginState?) {
        if (state == LoginState.REGISTERED) collector.emit(state)
    }
}
