/*
 * Passes true to the view model's loading state through isLoading whenever invoked with a
 * collector of Boolean results.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import kotlinx.coroutines.flow.FlowCollector

private class CancelLoadingAction(private val viewModel: NextBikeVehicleInfoSheetViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result<Boolean>>) =
        with(viewModel) { _loading isLoading true }
}
