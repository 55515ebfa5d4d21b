/*
 * Holds the map's default start position and zoom, plus a shared buildings zoom threshold.
 */
package de.torvero.map.core.config

data class MapConfig(
    val defaultLatitude: Double,
    val defaultLongitude: Double,
    val defaultZoomLevel: Double
) {
    companion object {
        val SHOW_BUILDINGS_ZOOM_LEVEL = 15.0
    }
}
