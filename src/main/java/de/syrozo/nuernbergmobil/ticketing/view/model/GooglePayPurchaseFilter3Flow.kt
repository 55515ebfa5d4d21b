/*
 * Wraps a Boolean flow so that collecting it yields only the true values, each passed through the
 * true-only collector to the given collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class `PurchaseViewModel$googlePayPurchase$$inlined$filter$3`(
        private val upstream: Flow<Boolean>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(`PurchaseViewModel$googlePayPurchase$$inlined$filter$3$2`(collector))
  }
}
