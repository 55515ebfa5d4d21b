/*
 * A Flow that turns provider-list states into list-plus-selection states. Each collect call
 * subscribes to upstream anew through a PaymentOptionsMapCollector, so the mapping runs inline in
 * the collecting coroutine.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.util.Pair

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentOptionsMappedFlow(
  private val upstream: Flow<State<List<PaymentProvider>>>
) : Flow<State<Pair<List<PaymentProvider>, PaymentProvider?>>> {

  override suspend fun collect(
    collector: FlowCollector<State<Pair<List<PaymentProvider>, PaymentProvider?>>>
  ) {
    upstream.collect(PaymentOptionsMapCollector(collector))
  }
}
