/*
 * Serializable response with one URL; decoding fails if url is absent.
 */
package de.syrozo.core.ticketing.payment.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class AddPaymentResponse(
    val url: String,
)
