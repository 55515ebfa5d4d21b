/*
 * Serializable request describing a map viewport by its north, south, east and west bounds, plus
 * zoom, an optional context, filter strings and nested display settings.
 */
package de.torvero.common.map.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class MapRequest(
    val latitudeNorth: Double,
    val latitudeSouth: Double,
    val longitudeEast: Double,
    val longitudeWest: Double,
    val zoom: Double,
    val context: String?,
    val filter: List<String>,
    val configurationSettings: Setting
) {

    /**
     * Display settings sent with each request: a resolution, a dark-mode flag and a nullable
     * cached version.
     */
    @Serializable
    data class Setting(
        val cachedVersion: String?,
        val displayResolution: Double,
        val darkMode: Boolean
    )
}
