/*
 * Applies each aggregation result to the view model: loading is reset by passing false through
 * isLoading, a success becomes the current aggregation, and a failure goes to handleError.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.vehicle.data.entity.Aggregation

import kotlinx.coroutines.flow.FlowCollector

private class AggregationCollector(private val viewModel: NextBikeVehicleInfoSheetViewModel) :
    FlowCollector<Result<Aggregation>> {
    override suspend fun emit(value: Result<Aggregation>) {
        with(viewModel) { _loading isLoading false }
        if (value.isSuccess) {
            val aggregation = value.getOrThrow()
            viewModel._currentAggregation.value = aggregation
            // Only the first current reservation starts the timer and is emitted for the end
            // notification; with none, the timer value is nulled and any running countdown
            // cancelled.
            aggregation.currentReservations.firstOrNull()?.let {
                viewModel.startTimer(it)
                viewModel._scheduleLocalPushNotificationForEndReservation.emit(it)
            } ?: kotlin.run {
                viewModel._timer.value = null
                viewModel.countDownTimer?.cancel()
            }
        }
        value.exceptionOrNull()?.let {
            viewModel.handleError(it)
        }
    }
}
