/*
 * Serializable record linking a Product to its redemption and redemption-product ids, both held as
 * strings.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import de.torvero.common.data.entity.Product
import kotlinx.serialization.Serializable

@Serializable
data class ProductVoucher(
    val redemptionId: String,
    val redemptionProductId: String,
    val product: Product,
)
