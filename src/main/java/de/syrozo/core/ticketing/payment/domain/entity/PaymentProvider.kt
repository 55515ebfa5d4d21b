/*
 * Holds one stored payment method as a serializable record, with label mapped to the JSON key
 * labelCut; only type is required, while favorite defaults to false.
 */
package de.syrozo.core.ticketing.payment.domain.entity

import de.torvero.common.data.entity.PaymentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentProvider(
    val id: String? = null,
    val type: PaymentType,
    val registeredType: PaymentType? = null,
    val holder: String? = null,
    @SerialName("labelCut") val label: String? = null,
    val favorite: Boolean? = false
)
