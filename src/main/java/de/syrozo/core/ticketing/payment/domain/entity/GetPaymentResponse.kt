/*
 * Decoded payment response: a customer flag and the offered payment providers.
 */
package de.syrozo.core.ticketing.payment.domain.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Needed for JsonNames, which also accepts the key regularPaymentMethods when decoding.
 */
@ExperimentalSerializationApi
@Serializable
data class GetPaymentResponse(
    val customer: Boolean? = false,
    @JsonNames("regularPaymentMethods") val paymentMethods: List<PaymentProvider>
)
