package de.rendavia.mobileservice.product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product's identifier as the backend sends it.
 */
data class ProductIdentifierDto(val value: String)

/**
 * What the app does after the product is chosen, e.g. type "buy".
 */
@Serializable
data class NextActionDto(
    val type: String,
    val url: String? = null,
)

/**
 * The sale products.
 */
@Serializable
data class ProductResponseDto(
    val products: List<ProductDto> = emptyList(),
)

/**
 * Request for the static product list; [htaccess] is the encoded Basic credential, if any.
 */
data class ProductStaticRequestDto(val htaccess: String? = null)
