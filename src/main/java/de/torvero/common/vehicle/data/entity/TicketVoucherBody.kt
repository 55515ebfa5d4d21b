/*
 * Serializable request body that carries one voucher code string.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class TicketVoucherBody(
    val voucherCode: String
)
