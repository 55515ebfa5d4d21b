/*
 * Passes each PurchaseOption to the showPurchase callback.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.PurchaseOption
import kotlinx.coroutines.flow.FlowCollector

internal class ShowTabPurchaseCollector(
    private val showPurchase: (PurchaseOption) -> Unit
) : FlowCollector<PurchaseOption> {
    override suspend fun emit(value: PurchaseOption) {
        // The callback does not suspend, so it runs inline before emit returns.
        showPurchase(value)
    }
}
