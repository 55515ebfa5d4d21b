/*
 * Filters a price state stream, passing State.Idle values on unchanged and silently dropping every
 * other value.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State

import kotlinx.coroutines.flow.FlowCollector

class PriceStringIdleCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value !is State.Idle<*>) return
        collector.emit(value)
    }
}
