/*
 * Turns each chosen payment provider into an idle state that pairs it with the provider list last
 * stored on the rental detail model.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

/** Pairs each emitted provider with the currently loaded payment providers. */
class PaymentSelectionCollector<T>(
    private val collector: FlowCollector<State.Idle<Pair<List<PaymentProvider>, PaymentProvider>>>,
    private val model: RentalDetailViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val provider = value as PaymentProvider
        // If no providers state is stored yet, or it has no data, the list falls back to empty.
        val data = model.paymentProviders.value?.data?.first.orEmpty() to provider
        collector.emit(State.Idle(data))
    }
}
