/*
 * Chooses between reusing and making a reservation: after loading is reset, an aggregation with
 * current reservations sends Unit on _findValidReservation, while one without calls reserve with
 * the route given at construction, which may be null; failures go to handleError.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.data.entity.Route
import de.torvero.common.vehicle.data.entity.Aggregation

import kotlinx.coroutines.flow.FlowCollector

internal class CheckReservationCollector(
    private val viewModel: NextBikeVehicleInfoSheetViewModel,
    private val route: Route?
) : FlowCollector<Result<Aggregation>> {
    override suspend fun emit(value: Result<Aggregation>) {
        with(viewModel) { _loading isLoading false }
        if (value.isSuccess) {
            val currentAggregation = value.getOrThrow()
            if (currentAggregation.currentReservations.isNotEmpty()) {
                viewModel._findValidReservation.send(Unit)
            } else {
                viewModel.reserve(route)
            }
        }
        value.exceptionOrNull()?.let {
            viewModel.handleError(it)
        }
    }
}
