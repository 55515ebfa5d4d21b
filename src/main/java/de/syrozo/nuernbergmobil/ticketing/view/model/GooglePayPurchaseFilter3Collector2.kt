/*
 * Forwards a value downstream only when it is true; false values are dropped silently and no
 * effect is emitted.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.FlowCollector

public class `PurchaseViewModel$googlePayPurchase$$inlined$filter$3$2`<T>(
        private val downstream: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val it = (`value`) as Boolean
    if (it == true) {
      downstream.emit(`value`)
    }
  }
}
