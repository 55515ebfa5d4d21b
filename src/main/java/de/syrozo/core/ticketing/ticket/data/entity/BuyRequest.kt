/*
 * Bundles the chosen products, payment option, personalization and order-check flags of one
 * purchase into a serializable value.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing.
 */
@Serializable
data class BuyRequest(
    val products: List<BuyOption>,
    val paymentMethod: PaymentOption,
    val redirectUrl: String,
    val personalization: Personalization,
    val deviceInfo: String,
    val checkForSimilarOrders: Boolean,
    val checkForOpenOrders: Boolean,
)
