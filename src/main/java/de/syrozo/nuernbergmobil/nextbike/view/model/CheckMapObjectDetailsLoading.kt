package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.map.data.entity.MapObjectDetails
import kotlinx.coroutines.flow.FlowCollector

// Shows the loading state as soon as the details flow starts.
internal class CheckMapObjectDetailsLoading(
    private val viewModel: NextBikeVehicleInfoSheetViewModel
) : suspend (FlowCollector<Result<MapObjectDetails>>) -> Unit {
    /**
     * Emits nothing into the collector; only the view model's loading flag changes.
     */
    override suspend fun invoke(collector: FlowCollector<Result<MapObjectDetails>>) {
        with(viewModel) { _loading isLoading true }
    }
}
