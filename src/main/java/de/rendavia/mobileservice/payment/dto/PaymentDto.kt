package de.rendavia.mobileservice.payment.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment of an order.
 */
@Serializable
data class PaymentDto(
    val type: String,
    @SerialName("transaction_id") val transactionId: String? = null,
)
