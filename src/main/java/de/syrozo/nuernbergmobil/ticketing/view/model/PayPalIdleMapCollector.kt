/*
 * Replaces every incoming item with State.idle wrapping the BraintreeResult held since
 * construction, and the item's own content is ignored.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity.BraintreeResult
import kotlinx.coroutines.flow.FlowCollector

class PayPalIdleMapCollector(
    private val collector: FlowCollector<State<BraintreeResult>>,
    private val braintreeResult: BraintreeResult
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-State item throws ClassCastException here.
        value as State<*>
        collector.emit(
            State.idle(braintreeResult)
        )
    }
}
