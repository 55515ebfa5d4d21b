/*
 * Serializable battery state: a percent value plus a separate HIGH, MEDIUM or LOW level.
 */
package de.torvero.common.map.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class VehicleBattery(
    val percent: Int,
    val level: Level
) {
    enum class Level {
        HIGH, MEDIUM, LOW
    }
}
