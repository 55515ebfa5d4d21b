/*
 * Copies each emitted purchase option into the view model, setting its product first and then the
 * option itself.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.PurchaseOption
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseOptionCollector(
    private val model: VoucherViewModel
) : FlowCollector<PurchaseOption> {

    override suspend fun emit(value: PurchaseOption) {
        model.product.value = value.product
        model.purchaseOption.value = value
    }

}
