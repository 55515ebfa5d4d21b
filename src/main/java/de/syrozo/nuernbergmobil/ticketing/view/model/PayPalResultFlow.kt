/*
 * Wraps a Flow of BraintreeResult so each collection sends items through a PayPalNameCollector,
 * which writes names into the view model's repository and forwards only results whose names could
 * be set.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity.BraintreeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PayPalResultFlow(
    private val source: Flow<BraintreeResult>,
    private val viewModel: PurchaseViewModel,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>
) : Flow<BraintreeResult> {
    override suspend fun collect(collector: FlowCollector<BraintreeResult>) {
        source.collect(
            PayPalNameCollector(collector, viewModel, channel)
        )
    }
}
