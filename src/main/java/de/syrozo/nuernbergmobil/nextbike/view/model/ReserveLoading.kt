package de.syrozo.nuernbergmobil.nextbike.view.model

import kotlinx.coroutines.flow.FlowCollector

// Shows the loading state as soon as the reservation flow starts.
internal class ReserveLoading(
    private val viewModel: NextBikeVehicleInfoSheetViewModel
) : suspend (FlowCollector<Result<Unit>>) -> Unit {
    /**
     * Emits nothing downstream; it only switches the shared loading flag on.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Unit>>) {
        with(viewModel) { _loading isLoading true }
    }
}
