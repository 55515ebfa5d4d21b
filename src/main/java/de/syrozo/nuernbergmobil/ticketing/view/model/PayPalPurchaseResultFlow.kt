/*
 * Turns a stream of State-wrapped Braintree results into possibly null bare results by collecting
 * upstream through PayPalPurchaseIdleCollector, so every upstream element must be Idle.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayPalPurchaseResultFlow(
    private val upstream: Flow<State<PayPalActivity.BraintreeResult>>
) : Flow<PayPalActivity.BraintreeResult?> {
    override suspend fun collect(collector: FlowCollector<PayPalActivity.BraintreeResult?>) {
        upstream.collect(PayPalPurchaseIdleCollector(collector))
    }
}
