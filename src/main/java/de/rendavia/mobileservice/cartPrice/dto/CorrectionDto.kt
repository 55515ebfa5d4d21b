/*
 * Serializable record of a type, a nullable product identifier encoded through a custom
 * serializer, a field name, a field request block and a message, with snake_case JSON keys for
 * both field properties.
 */
package de.rendavia.mobileservice.cartPrice.dto

import de.rendavia.mobileservice.core.serilization.ProductIdentifierSerializer
import de.rendavia.mobileservice.product.dto.ProductIdentifierDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CorrectionDto (
    val type: String,
    @Serializable(with = ProductIdentifierSerializer::class)
    val productIdentifier: ProductIdentifierDto?,
    @SerialName("field_name")
    val fieldName: String,
    @SerialName("field_request_block")
    val fieldRequestBlock: String,
    val message: String
)
