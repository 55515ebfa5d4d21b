/*
 * Takes each idle JSON state, unwraps its nullable JSONObject payload and passes it unchanged to
 * the wrapped downstream collector, keeping the emission order.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

class PurchaseViewModelIdleJsonCollector(
    private val collector: FlowCollector<JSONObject?>,
) : FlowCollector<State.Idle<JSONObject>> {
    override suspend fun emit(value: State.Idle<JSONObject>) {
        collector.emit(value.data)
    }
}
