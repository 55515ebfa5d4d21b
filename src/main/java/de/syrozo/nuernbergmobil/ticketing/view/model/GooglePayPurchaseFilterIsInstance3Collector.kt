/*
 * Filters by runtime type: State.Idle values go downstream cast to T, while non-Idle values and
 * null go nowhere.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

class GooglePayPurchaseFilterIsInstance3Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is State.Idle<*>) {
            return downstream.emit(value as T)
        }
    }
}
