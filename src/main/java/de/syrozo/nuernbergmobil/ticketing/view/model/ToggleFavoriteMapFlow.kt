/*
 * Cold flow that turns upstream purchase options into favorite toggles, emitting Unit for each one
 * through ToggleFavoriteMapCollector.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.PurchaseOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleFavoriteMapFlow(
    private val upstream: Flow<PurchaseOption>,
    private val viewModel: PurchaseViewModel
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect builds a new collector and re-collects upstream, so collecting twice
        // repeats the toggles.
        upstream.collect(ToggleFavoriteMapCollector(collector, viewModel))
    }
}
