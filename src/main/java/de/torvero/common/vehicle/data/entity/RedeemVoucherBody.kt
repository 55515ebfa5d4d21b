/*
 * Module-internal kotlinx-serializable data class pairing a voucher code string with a Provider
 * value.
 */
package de.torvero.common.vehicle.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class RedeemVoucherBody(
    val voucherCode: String,
    val vehicleProvider: Provider
)
