/*
 * Adds a map marker for one map object each time an icon bitmap arrives, and stores it with that
 * object in the view model's markers under the object's id.
 */
package de.torvero.multi_modal

import android.graphics.Bitmap

import de.torvero.common.map.data.entity.MapObject
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

private class AddMarkerIconCollector(
    private val model: MapViewModel,
    private val marker: MapObject.Marker,
    private val addMarkerToMap: (markerOptions: IMarkerOptions) -> IMarker,
) :
    FlowCollector<Bitmap?> {

    override suspend fun emit(value: Bitmap?) {
        // Every emission adds a new marker, and a null bitmap gives a null icon.
        model.markers[marker.id] = Pair(
            addMarkerToMap(
                with(model) { marker.toMarkerOptions(
                    if (value != null) model.mapCoreDelegate.icon(
                        value,
                    ) else null,
                ) },
            ),
            marker,
        )
    }
}
