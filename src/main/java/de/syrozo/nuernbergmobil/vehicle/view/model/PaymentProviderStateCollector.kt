/*
 * Records every payment-provider state on the rental detail model and, once a state is idle,
 * forwards its selected provider to the model's selection flow.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

/** Stores the payment providers state and, once idle, emits its selected payment. */
internal class PaymentProviderStateCollector(
    private val model: RentalDetailViewModel,
) : FlowCollector<State<Pair<List<PaymentProvider>, PaymentProvider?>>> {
    override suspend fun emit(value: State<Pair<List<PaymentProvider>, PaymentProvider?>>) {
        // The state is stored before the idle check, so non-idle states also reach
        // paymentProviders.
        model.paymentProviders.value = value
        if (value is State.Idle) {
            model.selectedPayment.emit(value.data?.second)
        }
    }
}
