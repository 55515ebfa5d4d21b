/*
 * Publishes each purchase option to the view model, storing null too, and asks the repository to
 * validate it only when it is non-null.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.entity.PurchaseOption

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelOptionCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<PurchaseOption?> {
    override suspend fun emit(option: PurchaseOption?) {
        viewModel.purchaseOption.value = option
        option?.let { viewModel.purchaseOptionRepository.validatePurchaseOption(it) }
    }
}
