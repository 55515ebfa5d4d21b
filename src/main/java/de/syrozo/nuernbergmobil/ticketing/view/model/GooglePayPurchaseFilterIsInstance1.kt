/*
 * Wraps an untyped flow so that collecting it keeps only State.Idle values, via the matching
 * filtering collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GooglePayPurchaseFilterIsInstance1(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(GooglePayPurchaseFilterIsInstance1Collector(collector))
    }
}
