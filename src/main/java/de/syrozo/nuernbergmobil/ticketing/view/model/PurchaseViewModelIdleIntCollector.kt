/*
 * Unwraps each idle integer state into its payload, which may be null, and forwards it to the
 * downstream collector in the same order.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelIdleIntCollector(private val collector: FlowCollector<Int?>) :
    FlowCollector<State.Idle<Int>> {
    override suspend fun emit(value: State.Idle<Int>) {
        collector.emit(value.data)
    }
}
