/*
 * Serializable request pairing a payment type with success and cancel redirect URLs, all three
 * required.
 */
package de.syrozo.core.ticketing.payment.domain.entity

import de.torvero.common.data.entity.PaymentType
import kotlinx.serialization.Serializable

@Serializable
data class PaymentRequest(
    val type: PaymentType,
    val successRedirectUrl: String,
    val cancelRedirectUrl: String
)
