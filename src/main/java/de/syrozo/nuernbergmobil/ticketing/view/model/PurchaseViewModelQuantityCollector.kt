/*
 * Forwards each quantities value to the repository; the !! throws on null, so emitters must send
 * non-null values.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.Quantities

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelQuantityCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<Quantities?> {
    override suspend fun emit(quantities: Quantities?) {
        viewModel.purchaseOptionRepository.changeQuantity(quantities!!)
    }
}
