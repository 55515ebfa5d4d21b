/*
 * Assigns each idle state to the view model's paymentProviders, replacing the previous value. The
 * state holds a pair of a provider list and a single provider. Only State.Idle values fit this
 * collector's type.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentProvidersCollector(private val viewModel: RentalDetailViewModel) : FlowCollector<State.Idle<Pair<List<PaymentProvider>, PaymentProvider>>> {
    override suspend fun emit(value: State.Idle<Pair<List<PaymentProvider>, PaymentProvider>>) {
        viewModel.paymentProviders.value = value
    }
}
