/*
 * Unwraps each incoming state into its bare BraintreeResult payload and forwards it, so downstream
 * sees results, not State wrappers.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity

import kotlinx.coroutines.flow.FlowCollector

class PayPalPurchaseIdleCollector(
    private val collector: FlowCollector<PayPalActivity.BraintreeResult?>
) : FlowCollector<State<PayPalActivity.BraintreeResult>> {
    override suspend fun emit(value: State<PayPalActivity.BraintreeResult>) {
        // Only State.Idle is accepted; any other State subtype fails this cast with
        // ClassCastException.
        val braintreeResult = (value as State.Idle<PayPalActivity.BraintreeResult>).data
        collector.emit(braintreeResult)
    }
}
