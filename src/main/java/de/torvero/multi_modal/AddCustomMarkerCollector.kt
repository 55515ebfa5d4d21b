/*
 * Places a marker on the map for each incoming options-and-station pair, then publishes the
 * station with its new marker to the view model.
 */
package de.torvero.multi_modal

import de.torvero.common.data.entity.Station
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import kotlinx.coroutines.flow.FlowCollector

internal class AddCustomMarkerCollector(
    private val addMarker: (markerOptions: IMarkerOptions) -> IMarker,
    private val viewModel: MapViewModel,
) : FlowCollector<Pair<IMarkerOptions, Station>> {
    override suspend fun emit(value: Pair<IMarkerOptions, Station>) {
        val marker = addMarker(value.first)
        // The pair is flipped: the station comes first, then the marker returned by addMarker.
        viewModel._customMarker.emit(value.second to marker)
    }
}
