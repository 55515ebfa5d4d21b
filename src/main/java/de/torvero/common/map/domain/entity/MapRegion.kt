package de.torvero.common.map.domain.entity

/**
 * Visible bounds and zoom level of the map view
 */
data class MapRegion(
    val latitudeNorth: Double,
    val latitudeSouth: Double,
    val longitudeEast: Double,
    val longitudeWest: Double,
    val zoom: Double
)
