/*
 * Converts Mapbox bounds into ILatLngBounds from its corner points and its north-east and
 * south-west corners.
 */
package de.torvero.mapbox.model

import com.mapbox.mapboxsdk.geometry.LatLngBounds

import de.torvero.map.core.model.ILatLngBounds
import de.torvero.mapbox.toILatLng

class MbLatLngBounds(latLngBounds: LatLngBounds) : ILatLngBounds(
    latLngBounds.toLatLngs().map { it.toILatLng() }, latLngBounds.northEast.toILatLng(), latLngBounds.southWest.toILatLng()
)
