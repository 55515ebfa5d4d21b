/*
 * Serializable payload whose only field is an integer reservation id.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ReservationResponse(
    val id: Int,
)
