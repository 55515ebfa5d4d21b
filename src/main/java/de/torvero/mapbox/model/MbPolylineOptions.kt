/*
 * Copies a Mapbox polyline's width, colour and points into IPolylineOptions, converting each point
 * to ILatLng.
 */
package de.torvero.mapbox.model

import com.mapbox.mapboxsdk.annotations.PolylineOptions

import de.torvero.map.core.model.IPolylineOptions
import de.torvero.mapbox.toILatLng

class MbPolylineOptions(polylineOptions: PolylineOptions) : IPolylineOptions(
    polylineOptions.width, polylineOptions.color, polylineOptions.points.map { it.toILatLng() }
)
