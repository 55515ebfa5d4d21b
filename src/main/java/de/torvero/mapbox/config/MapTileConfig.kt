package de.torvero.mapbox.config

/**
 * The map style the map view loads, as a style URL.
 */
data class MapTileConfig(val url: String)
