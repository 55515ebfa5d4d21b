package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits each selected provider together with the loaded payment providers as an idle state. */
class PaymentSelectionFlow(
    private val upstream: Flow<PaymentProvider>,
    private val model: RentalDetailViewModel,
) : Flow<State.Idle<Pair<List<PaymentProvider>, PaymentProvider>>> {
    override suspend fun collect(collector: FlowCollector<State.Idle<Pair<List<PaymentProvider>, PaymentProvider>>>) {
        // The provider list is read as each selection arrives, so every pair reflects the list
        // loaded at that moment.
        upstream.collect(PaymentSelectionCollector(collector, model))
    }
}
