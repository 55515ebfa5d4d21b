/*
 * Applies the view-model name check to a Personalization flow: each collection wraps the
 * downstream collector in a PaymentPurchaseFilterCollector, so failures surface as effects, not
 * values.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.ticketing.ticket.data.entity.Personalization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PaymentPurchaseFilteredFlow(
    private val upstream: Flow<Personalization>,
    private val model: PurchaseViewModel,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>
) : Flow<Personalization> {
    override suspend fun collect(collector: FlowCollector<Personalization>) {
        upstream.collect(PaymentPurchaseFilterCollector(collector, model, channel))
    }
}
