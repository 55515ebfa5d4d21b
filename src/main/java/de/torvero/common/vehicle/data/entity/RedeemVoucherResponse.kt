/*
 * Kotlinx-serializable data class carrying a single Int count of minutes added.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class RedeemVoucherResponse(
    val minutesAdded: Int
)
