/*
 * Serializable PayPal result with a nonce, device data and account email.
 */
package de.syrozo.core.ticketing.payment.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class AddPayPalResponse(
    val nonce: String,
    val deviceData: String,
    val email: String,
)
