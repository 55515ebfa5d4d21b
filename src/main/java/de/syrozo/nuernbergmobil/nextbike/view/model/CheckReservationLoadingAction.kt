/*
 * Passes true to the view model's loading state through isLoading, the counterpart of the false
 * that each CheckReservationCollector emission passes.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.vehicle.data.entity.Aggregation

import kotlinx.coroutines.flow.FlowCollector

internal class CheckReservationLoadingAction(private val viewModel: NextBikeVehicleInfoSheetViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result<Aggregation>>) =
        with(viewModel) { _loading isLoading true }
}
