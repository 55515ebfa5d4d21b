/*
 * Ties an efaId to a product, with the JSON key default marking the default mapping.
 */
package de.torvero.common.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductMappings(
    val efaId: String,
    val product: Product,
    @SerialName("default") val defaultProduct: Boolean
)
