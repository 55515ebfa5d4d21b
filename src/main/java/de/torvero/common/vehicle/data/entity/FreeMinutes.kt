/*
 * Serializable value holding two integer counts, each serialized under its property name.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class FreeMinutes(
    val VAG_RAD: Int,
    val VOI: Int
)
