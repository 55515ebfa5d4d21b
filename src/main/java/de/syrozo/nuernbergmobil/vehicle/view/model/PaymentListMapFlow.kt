/*
 * Adapts a flow of payment-provider list states into states that pair each list with its default
 * selection, by wrapping each downstream collector in PaymentListMapCollector.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentListMapFlow(private val upstream: Flow<State<List<PaymentProvider>>>) :
    Flow<State<Pair<List<PaymentProvider>, PaymentProvider?>>> {
    override suspend fun collect(
        collector: FlowCollector<State<Pair<List<PaymentProvider>, PaymentProvider?>>>,
    ) {
        // Nothing is mapped until collect is called, and each call collects the upstream again.
        upstream.collect(PaymentListMapCollector(collector))
    }
}
