/*
 * Wraps a personalization flow so that collecting it runs each upstream value through the
 * name-check collector, which forwards valid values to the given collector and reports invalid
 * names on channel.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

public class `PurchaseViewModel$freePurchase$$inlined$filter$1`(
        private val upstream: Flow<Personalization>,
        private val viewModel: PurchaseViewModel,
        private val channel: MutableSharedFlow<in PurchaseViewModel.PurchaseEffect>
) : Flow<Personalization> {
  override suspend fun collect(collector: FlowCollector<Personalization>) {
    upstream.collect(`PurchaseViewModel$freePurchase$$inlined$filter$1$2`(collector, viewModel, channel))
  }
}
