/*
 * Serializable wrapper holding one required PayPal client token string.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class PayPalToken(
    val clientToken: String
)
