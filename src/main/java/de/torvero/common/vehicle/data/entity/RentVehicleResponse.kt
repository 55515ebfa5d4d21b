/*
 * Kotlinx-serializable data class carrying a single rental identifier as a String.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class RentVehicleResponse(
    val rentalId: String
)
