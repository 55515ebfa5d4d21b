/*
 * Applies each emitted icon bitmap to one map object's marker. If the view model already holds a
 * marker under the object's id, that marker's name, position, icon and secondary name are changed
 * in place; otherwise a new marker is added. Either way the markers entry is rewritten.
 */
package de.torvero.multi_modal

import android.graphics.Bitmap

import de.torvero.common.map.data.entity.MapObject
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

private class ChangeMarkerIconCollector(
    private val model: MapViewModel,
    private val marker: MapObject.Marker,
    private val addMarkerToMap: (markerOptions: IMarkerOptions) -> IMarker,
) :
    FlowCollector<Bitmap?> {

    override suspend fun emit(value: Bitmap?) {
        val markerBuffer = model.markers[marker.id]
        // Reuse the marker already on the map, otherwise add a new one
        var first: IMarker? = markerBuffer?.first
        if (first != null) {
            model.mapCoreDelegate.changeMarker(
                first,
                marker.name,
                model.mapCoreDelegate.latLng(marker.latitude, marker.longitude),
                if (value != null) model.mapCoreDelegate.icon(value) else null,
                marker.secondaryName,
            )
        } else {
            first = addMarkerToMap(
                with(model) { marker.toMarkerOptions(
                    if (value != null) model.mapCoreDelegate.icon(value) else null,
                ) },
            )
        }
        // Storing the current object with the marker keeps later lookups in step with the data the
        // marker now shows.
        model.markers[marker.id] = Pair(first, marker)
    }
}
