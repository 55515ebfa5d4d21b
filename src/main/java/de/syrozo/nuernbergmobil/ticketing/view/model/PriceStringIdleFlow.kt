/*
 * Wraps an upstream flow so each collection sees only its State.Idle elements, fitting it as input
 * for PriceStringFlow.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceStringIdleFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(PriceStringIdleCollector(collector))
    }
}
