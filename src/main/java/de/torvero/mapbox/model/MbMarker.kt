/*
 * Wraps a Mapbox marker as an IMarker, turning a null snippet or title into an empty string.
 * remove acts on the wrapped marker. Equality and hashing use only the Mapbox marker id, so two
 * wrappers of one marker are equal.
 */
package de.torvero.mapbox.model

import com.mapbox.mapboxsdk.annotations.Marker

import de.torvero.map.core.model.IMarker
import de.torvero.mapbox.toILatLng

class MbMarker(val marker: Marker) : IMarker(
    marker.position.toILatLng(), marker.snippet ?: "", marker.title ?: ""
) {

    override fun remove() {
        marker.remove()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MbMarker

        return marker.id == other.marker.id
    }

    /**
     * Derived from the Mapbox marker id, matching equals.
     */
    override fun hashCode(): Int {
        return marker.id.hashCode()
    }


}
