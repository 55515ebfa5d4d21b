/*
 * Models a JSON token response whose snake_case keys map to properties, with both tokens parsed
 * into JWT objects by a custom serializer.
 */
package de.torvero.common.auth.domain.entity

import com.auth0.android.jwt.JWT
import de.torvero.common.util.JWTSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AuthToken(
  @Serializable(with = JWTSerializer::class)
  @SerialName("access_token") public val accessToken: JWT,
  @SerialName("expires_in") public val expiresIn: Long,
  @SerialName("refresh_expires_in") public val refreshExpiresIn: Long,
  @Serializable(with = JWTSerializer::class)
  @SerialName("refresh_token") public val refreshToken: JWT,
  @SerialName("token_type") public val tokenType: String,
)
