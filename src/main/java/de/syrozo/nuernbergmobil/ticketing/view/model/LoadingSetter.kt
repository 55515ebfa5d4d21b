/*
 * A collector that writes each emitted Boolean into the view model's loading value, so the latest
 * emission wins.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import kotlinx.coroutines.flow.FlowCollector

private class LoadingSetter(private val viewModel: PurchaseViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.loading.value = value
    }
}
