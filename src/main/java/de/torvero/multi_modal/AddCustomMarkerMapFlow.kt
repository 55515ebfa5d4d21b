/*
 * Turns each string from the source flow into marker options and a station, both built at the one
 * fixed coordinate, and passes them downstream as a pair, the same type AddCustomMarkerCollector
 * consumes.
 */
package de.torvero.multi_modal

import android.content.Context
import de.torvero.common.data.entity.Station
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.IMarkerOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddCustomMarkerMapFlow(
    private val source: Flow<String>,
    private val viewModel: MapViewModel,
    private val context: Context,
    private val coordinate: ILatLng,
) : Flow<Pair<IMarkerOptions, Station>> {
    override suspend fun collect(collector: FlowCollector<Pair<IMarkerOptions, Station>>) {
        // Options and station come from the same coordinate and value, so each emitted pair
        // matches.
        return source.collect { value ->
            val markerOptions = with(viewModel) { context.toMarkerOptions(coordinate, value) }
            val station = viewModel.generateStation(coordinate, value)
            // Emitting suspends until the downstream collector is done, so values are handled one
            // at a time in source order.
            collector.emit(markerOptions to station)
        }
    }
}
