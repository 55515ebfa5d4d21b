/*
 * A serializable pairing of a product id with its chosen parameter list.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BuyOption(
    val productId: String,
    val parameters: List<ProductOption.Parameter>
)
