/*
 * A cold flow that, on each collection, subscribes to the upstream state flow and routes every
 * element through a PayPalPurchaseMappedCollector built with the downstream collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayPalPurchaseMappedFlow(
    private val upstream: Flow<State<PayPalActivity.BraintreeResult>>,
    private val braintreeResult: PayPalActivity.BraintreeResult?,
) : Flow<State<PayPalActivity.BraintreeResult>> {
    override suspend fun collect(collector: FlowCollector<State<PayPalActivity.BraintreeResult>>) {
        // A new collector is built per collect call; only the stored, possibly null
        // braintreeResult is shared between collections.
        upstream.collect(PayPalPurchaseMappedCollector(collector, braintreeResult))
    }
}
