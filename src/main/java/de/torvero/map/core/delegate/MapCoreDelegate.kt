/*
 * Builds the abstract map model objects (coordinates, icons, camera positions, marker and polyline
 * options, bounds) from plain values, and turns marker options into markers. Callers get these
 * types through this interface rather than constructing the abstract classes themselves.
 */
package de.torvero.map.core.delegate

import android.graphics.Bitmap
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.model.IIcon
import de.torvero.map.core.model.ILatLng
import de.torvero.map.core.model.ILatLngBounds
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.IPolylineOptions

interface MapCoreDelegate {

    fun latLng(latitude: Double, longitude: Double): ILatLng

    fun icon(bitmap: Bitmap): IIcon

    fun cameraPosition(
        latitude: Double,
        longitude: Double,
        zoom: Double
    ): ICameraPosition

    /**
     * Icon and snippet default to null, so a call may pass only the title and position.
     */
    fun markerOptions(
        title: String?,
        position: ILatLng,
        icon: IIcon? = null,
        snippet: String? = null
    ): IMarkerOptions

    /**
     * A marker built from the options but not yet placed on a map; removing it does nothing.
     */
    fun marker(markerOptions: IMarkerOptions): IMarker

    /**
     * The result is nullable, so callers must handle a null marker.
     */
    fun changeMarker(
        iMarker: IMarker,
        title: String?,
        position: ILatLng,
        icon: IIcon? = null,
        snippet: String? = null
    ): IMarker?

    fun polylineOptions(
        width: Float,
        color: Int,
        points: List<ILatLng>
    ): IPolylineOptions

    /**
     * Builds bounds from a list of points; ILatLngBounds keeps that list alongside its corners.
     */
    fun latLngBounds(points: List<ILatLng>): ILatLngBounds
}
