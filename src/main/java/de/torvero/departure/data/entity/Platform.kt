/*
 * Serializable platform record in which every field defaults to null when it is missing from the
 * decoded input.
 */
package de.torvero.departure.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Platform(
    val name: String? = null,
    val description: String? = null,
    val coordinate: Coordinate? = null
) {
    /**
     * Either coordinate component can be missing on its own.
     */
    @Serializable
    data class Coordinate(
        val latitude: Double? = null,
        val longitude: Double? = null
    )
}
