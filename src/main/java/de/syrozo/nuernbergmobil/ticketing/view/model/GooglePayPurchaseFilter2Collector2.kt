/*
 * Turns an error state into an InvalidStudent effect carrying its error and drops it; every other
 * state is forwarded downstream unchanged.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

public class `PurchaseViewModel$googlePayPurchase$$inlined$filter$2$2`<T>(
        private val downstream: FlowCollector<T>,
        private val channel: MutableSharedFlow<in PurchaseViewModel.PurchaseEffect>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // The star projection lets any State subtype pass the cast, whatever its data type.
    val it = (`value`) as State<*>
    if (it is State.Error) {
      channel.emit(PurchaseViewModel.PurchaseEffect.InvalidStudent((it as State.Error).error))
    } else {
      downstream.emit(`value`)
    }
  }
}
