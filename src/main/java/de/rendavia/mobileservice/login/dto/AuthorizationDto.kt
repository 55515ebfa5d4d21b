package de.rendavia.mobileservice.login.dto

import kotlinx.serialization.Serializable

/**
 * An authorization header the client sends with every request, e.g. name "Authorization", type
 * "Bearer" and a token as value.
 */
@Serializable
data class AuthorizationDto(
    val header: AuthorizationHeaderDto,
)

@Serializable
data class AuthorizationHeaderDto(
    val name: String,
    val type: String,
    val value: String,
)
