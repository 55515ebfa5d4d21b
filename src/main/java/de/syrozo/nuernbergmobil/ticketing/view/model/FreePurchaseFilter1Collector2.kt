/*
 * Forwards each value downstream only when the view model's current first and last names both pass
 * validation; otherwise it emits InvalidName and drops the value.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.common.util.isValidFirstName
import de.syrozo.core.common.util.isValidLastName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

public class `PurchaseViewModel$freePurchase$$inlined$filter$1$2`<T>(
        private val downstream: FlowCollector<T>,
        private val viewModel: PurchaseViewModel,
        private val channel: MutableSharedFlow<in PurchaseViewModel.PurchaseEffect>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // Reads personalization.value fresh for each value; a null personalization passes null names
    // to the validators.
    if (viewModel.personalization.value?.firstName.isValidFirstName() &&
          viewModel.personalization.value?.lastName.isValidLastName()) {
      downstream.emit(`value`)
    } else {
      channel.emit(PurchaseViewModel.PurchaseEffect.InvalidName)
    }
  }
}
