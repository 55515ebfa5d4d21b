/*
 * Serializable response pairing each cart id with its price, plus a separate Int total price.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class PrepareResponse(
    val products: List<Price>,
    val totalPrice: Int
) {

    @Serializable
    data class Price(val cartId: Int, val price: Int)
}
