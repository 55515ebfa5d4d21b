/*
 * Like CheckReservationLoadingAction but private: passes true to the view model's loading state
 * through isLoading for aggregation flows.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.vehicle.data.entity.Aggregation

import kotlinx.coroutines.flow.FlowCollector

private class LoadingStartAction(private val viewModel: NextBikeVehicleInfoSheetViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result<Aggregation>>) =
        with(viewModel) { _loading isLoading true }
}
