package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each upstream state on with braintreeResult as its data; the kind of state and its error
 * stay.
 */
class PayPalPurchaseMappedCollector(
    private val collector: FlowCollector<State<PayPalActivity.BraintreeResult>>,
    private val braintreeResult: PayPalActivity.BraintreeResult?,
) : FlowCollector<State<PayPalActivity.BraintreeResult>> {
    override suspend fun emit(value: State<PayPalActivity.BraintreeResult>) {
        collector.emit(value.mapData { braintreeResult })
    }
}
