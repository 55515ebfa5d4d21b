package de.torvero.common.auth.error

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so error bodies lacking any key still decode.
 */
@Serializable
data class AuthErrorResponse(
    val error: String? = null,
    val error_description: String? = null,
    val errorMessage: String? = null,
)
