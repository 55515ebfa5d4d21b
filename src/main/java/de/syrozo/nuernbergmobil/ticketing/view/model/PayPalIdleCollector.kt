/*
 * Forwards only State.Idle items to the wrapped collector, and every other value, including null,
 * is silently dropped.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

class PayPalIdleCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is State.Idle<*>) {
            collector.emit(value)
        }
    }
}
