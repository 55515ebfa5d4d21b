/*
 * Copies each emitted loading flag into the view model's loading value, so the last flag received
 * wins.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(private val viewModel: RentalDetailViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.loading.value = value
    }
}
