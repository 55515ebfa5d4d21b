/*
 * Wraps a flow of idle user-information states so that collecting it routes each state through the
 * age and name checks, passes accepted states to the given collector and reports rejections on
 * channel; collection ends when upstream completes.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

public class `PurchaseViewModel$googlePayPurchase$$inlined$filter$1`(
        private val upstream: Flow<State.Idle<UserInformation>>,
        private val viewModel: PurchaseViewModel,
        private val channel: MutableSharedFlow<in PurchaseViewModel.PurchaseEffect>
) : Flow<State.Idle<UserInformation>> {
  override suspend fun collect(collector: FlowCollector<State.Idle<UserInformation>>) {
    upstream.collect(`PurchaseViewModel$googlePayPurchase$$inlined$filter$1$2`(collector, viewModel, channel))
  }
}
