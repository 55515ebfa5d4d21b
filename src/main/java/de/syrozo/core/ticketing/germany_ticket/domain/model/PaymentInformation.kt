/*
 * Serializable holder for IBAN, BIC and account holder name; any of the four values may be null.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInformation(
    val iban: String?,
    val bic: String?,
    val firstName: String?,
    val lastName: String?
)
