package de.rendavia.mobileservice.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A block of a server-described layout, e.g. a text or an input field.
 */
@Serializable
data class LayoutBlockDto(
    val type: String,
    val name: String? = null,
    val label: String? = null,
    val value: String? = null,
)

/**
 * A validation error of one field.
 */
@Serializable
data class ValidationErrorDto(
    @SerialName("field_name") val fieldName: String? = null,
    val message: String,
)
