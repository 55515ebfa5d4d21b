/*
 * Serializable result holding a canceled flag and an integer id.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CancelReservationResponse(val canceled: Boolean, val id: Int)
