/*
 * Narrows a Flow to its State.Idle items by sending each collection through a PayPalIdleCollector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayPalIdleFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            PayPalIdleCollector(collector)
        )
    }
}
