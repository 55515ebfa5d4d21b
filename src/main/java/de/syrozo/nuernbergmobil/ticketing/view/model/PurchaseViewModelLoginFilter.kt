/*
 * Wraps a nullable login-state flow so collectors see only REGISTERED values, with a fresh
 * PurchaseViewModelLoginFilterCollector built for each collect call.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelLoginFilter(private val flow: Flow<LoginState?>) : Flow<LoginState?> {
    override suspend fun collect(collector: FlowCollector<LoginState?>) {
        flow.collect(PurchaseViewModelLoginFilterCollector(collector))
    }
}
