/*
 * Wraps a flow of Boolean states so that collecting it sends each state through the error-check
 * collector, which turns errors into InvalidStudent effects on channel and forwards the rest.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

public class `PurchaseViewModel$googlePayPurchase$$inlined$filter$2`(
        private val upstream: Flow<State<Boolean>>,
        private val channel: MutableSharedFlow<in PurchaseViewModel.PurchaseEffect>
) : Flow<State<Boolean>> {
  override suspend fun collect(collector: FlowCollector<State<Boolean>>) {
    upstream.collect(`PurchaseViewModel$googlePayPurchase$$inlined$filter$2$2`(collector, channel))
  }
}
