/*
 * Turns each loaded details result into view model state. It first sets the loading flag to false
 * through isLoading, then corrects the marker type and emits the details, or emits the error.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.entity.copy
import kotlinx.coroutines.flow.FlowCollector

internal class CheckMapObjectDetailsCollector(
    private val viewModel: NextBikeVehicleInfoSheetViewModel,
    private val mapObjectId: String
) : FlowCollector<Result<MapObjectDetails>> {
    override suspend fun emit(value: Result<MapObjectDetails>) {
        with(viewModel) { _loading isLoading false }
        if (value.isSuccess) {
            var details = value.getOrThrow()
            val aggregation = viewModel._currentAggregation.value
            val reservations = aggregation?.currentReservations
            // When reservations exist, the type comes from the first reservation. Otherwise the
            // selected marker's type is reused, but only when that marker is this same object.
            if (!reservations.isNullOrEmpty()) {
                details = details.copy(
                    markerType = with(viewModel) {
                        details.distinguishMixedStationType(reservations.firstOrNull())
                    }
                )
            } else {
                if (viewModel._selectedMarker.value?.id == mapObjectId) {
                    details = details.copy(markerType = viewModel._selectedMarker.value?.markerType)
                }
            }
            viewModel._mapObjectDetails.emit(details)
        }
        // A failed result skips the block above and goes to the error flow instead.
        value.exceptionOrNull()?.let {
            viewModel._error.emit(it)
        }
    }
}
