/*
 * Wraps a Flow of State<Boolean> so that each collection reads the source through a
 * PayPalDelayedStateCollector, which delays every item and sends errors to the effect channel.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PayPalDelayedStateFlow(
    private val source: Flow<State<Boolean>>,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>
) : Flow<State<Boolean>> {
    override suspend fun collect(collector: FlowCollector<State<Boolean>>) {
        source.collect(
            PayPalDelayedStateCollector(collector, channel)
        )
    }
}
