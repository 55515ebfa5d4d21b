package de.torvero.mapbox.model

import com.mapbox.mapboxsdk.annotations.MarkerOptions

import de.torvero.map.core.model.IMarkerOptions
import de.torvero.mapbox.toIIcon
import de.torvero.mapbox.toILatLng

/**
 * A null snippet or title becomes an empty string. Only the icon's bitmap is passed on; options
 * without an icon give a null icon.
 */
class MbMarkerOptions(markerOptions: MarkerOptions) : IMarkerOptions(
    markerOptions.position.toILatLng(), markerOptions.snippet ?: "",
    markerOptions.title ?: "", markerOptions.icon?.bitmap?.toIIcon()
)
