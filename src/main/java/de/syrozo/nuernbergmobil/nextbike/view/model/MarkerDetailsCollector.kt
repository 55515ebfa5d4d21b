/*
 * Passes only the marker type of each emitted map object detail on to the view model's
 * checkMarker.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import de.torvero.common.map.data.entity.MapObjectDetails

import kotlinx.coroutines.flow.FlowCollector

private class MarkerDetailsCollector(private val viewModel: NextBikeVehicleInfoSheetViewModel) :
    FlowCollector<MapObjectDetails> {
    override suspend fun emit(value: MapObjectDetails) =
        viewModel.checkMarker(value.markerType)
}
