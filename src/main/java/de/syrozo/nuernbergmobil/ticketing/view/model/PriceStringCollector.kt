/*
 * Converts Idle price states holding cents into euro strings for display, forwarding one string
 * per upstream element.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.common.util.centsToEuroBigDecimal

import kotlinx.coroutines.flow.FlowCollector

class PriceStringCollector(
    private val collector: FlowCollector<String>
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Input must be State.Idle with Int or null data; anything else throws ClassCastException,
        // so Idle filtering must run first.
        val currentPriceCents = (value as State.Idle<*>).data as Int?
        // A missing price is rendered as "null".
        val currentPrice = currentPriceCents?.centsToEuroBigDecimal().toString()
        collector.emit(currentPrice)
    }

}
