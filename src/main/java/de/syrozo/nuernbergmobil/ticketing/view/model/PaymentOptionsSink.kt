/*
 * Final collector that writes every payment-options state into the view model's paymentProviders
 * and also emits the selected provider for idle states.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.util.Pair

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentOptionsSink(private val viewModel: PurchaseViewModel) :
  FlowCollector<State<Pair<List<PaymentProvider>, PaymentProvider?>>> {

  override suspend fun emit(value: State<Pair<List<PaymentProvider>, PaymentProvider?>>) {
    viewModel.paymentProviders.value = value
    // Only State.Idle changes selectedPayment, and a null data or null second part emits null,
    // which clears the selection.
    if (value is State.Idle) {
      viewModel.selectedPayment.emit(value.data?.second)
    }
  }
}
