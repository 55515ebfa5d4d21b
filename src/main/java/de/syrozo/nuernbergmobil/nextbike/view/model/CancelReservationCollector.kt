/*
 * Handles Boolean results: loading is reset to false, then any success calls
 * refreshAggregationsUseCase and any failure is passed to handleError.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import kotlinx.coroutines.flow.FlowCollector

private class CancelReservationCollector(private val viewModel: NextBikeVehicleInfoSheetViewModel) :
    FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        with(viewModel) { _loading isLoading false }
        // The Boolean inside is not read, so a successful false also triggers the refresh.
        if (value.isSuccess) {
            viewModel.refreshAggregationsUseCase()
        }
        value.exceptionOrNull()?.let {
            viewModel.handleError(it)
        }
    }
}
