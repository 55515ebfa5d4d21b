package de.torvero.common.webservice.srs

import kotlinx.serialization.Serializable

/**
 * Only errorCode is required, so a body without it fails to decode.
 */
@Serializable
data class SrsErrorResponse(
    val errorCode: Int,
    val exception: String? = null,
    val message: String? = null
)
