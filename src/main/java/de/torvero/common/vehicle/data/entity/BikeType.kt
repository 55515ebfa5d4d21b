/*
 * Serializable sealed bike type: NORMAL and CARGO objects, or Unknown wrapping an arbitrary raw
 * string value.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
sealed class BikeType(open val value: String) {
    data object NORMAL : BikeType("NORMAL")
    data object CARGO : BikeType("CARGO")
    data class Unknown(override val value: String) : BikeType(value)
}
