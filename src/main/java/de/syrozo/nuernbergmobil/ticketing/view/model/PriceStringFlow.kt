/*
 * Maps a flow of price states to display strings by routing each element through
 * PriceStringCollector, which expects only Idle states.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceStringFlow(
    private val upstream: Flow<Any>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PriceStringCollector(collector))
    }
}
