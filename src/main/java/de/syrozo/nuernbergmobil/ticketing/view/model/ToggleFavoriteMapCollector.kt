/*
 * For each purchase option received, toggles its favorite state on the view model's provider, then
 * signals downstream with Unit.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.PurchaseOption

import kotlinx.coroutines.flow.FlowCollector

class ToggleFavoriteMapCollector(
    private val collector: FlowCollector<Unit>,
    private val viewModel: PurchaseViewModel
) : FlowCollector<PurchaseOption> {
    override suspend fun emit(value: PurchaseOption) {
        viewModel.purchaseOptionFavoriteProvider.toggle(value)
        // Unit goes downstream only after the toggle call returns, one signal per received option.
        collector.emit(Unit)
    }
}
