/*
 * Adapts a downstream collector of list-plus-selection states so it can take plain provider-list
 * states. Each incoming state goes through mapDataIfPresent with PaymentSelectionMapper and is
 * emitted straight away, so downstream sees one state for each upstream emission.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.util.Pair

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentOptionsMapCollector(
  private val collector: FlowCollector<State<Pair<List<PaymentProvider>, PaymentProvider?>>>
) : FlowCollector<State<List<PaymentProvider>>> {

  override suspend fun emit(value: State<List<PaymentProvider>>) {
    // Each upstream state is passed through PaymentSelectionMapper before going downstream.
    val newState = value.mapDataIfPresent(PaymentSelectionMapper)
    collector.emit(newState)
  }
}
