/*
 * Exposes a flow of idle JSON states as a flow of nullable JSONObject values. Nothing runs until
 * collect is called, and then every upstream emission passes through
 * PurchaseViewModelIdleJsonCollector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class PurchaseViewModelIdleJsonFlow(private val flow: Flow<State.Idle<JSONObject>>) :
    Flow<JSONObject?> {
    override suspend fun collect(collector: FlowCollector<JSONObject?>) {
        flow.collect(PurchaseViewModelIdleJsonCollector(collector))
    }
}
