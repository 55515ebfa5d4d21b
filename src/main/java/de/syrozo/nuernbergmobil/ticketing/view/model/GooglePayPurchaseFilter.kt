/*
 * Each collect call collects the upstream anew and routes every payment JSON through the
 * name-checking collector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

import org.json.JSONObject

class GooglePayPurchaseFilter(
    private val upstream: Flow<JSONObject>,
    private val viewModel: PurchaseViewModel,
    private val channel: MutableSharedFlow<PurchaseViewModel.PurchaseEffect>,
) : Flow<JSONObject> {
    override suspend fun collect(collector: FlowCollector<JSONObject>) {
        // Every collection shares the same view model and effect channel.
        upstream.collect(GooglePayPurchaseFilterCollector(collector, viewModel, channel))
    }
}
