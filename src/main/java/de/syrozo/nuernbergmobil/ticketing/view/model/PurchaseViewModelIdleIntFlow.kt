/*
 * Turns a flow of idle integer states into a flow of nullable integers. Each collect call wraps
 * its own collector in PurchaseViewModelIdleIntCollector, so nothing is unwrapped until someone
 * collects.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelIdleIntFlow(private val flow: Flow<State.Idle<Int>>) :
    Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(PurchaseViewModelIdleIntCollector(collector))
    }
}
