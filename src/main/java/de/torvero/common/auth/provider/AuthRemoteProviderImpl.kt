/*
 * Implements remote authentication by handing each call to AuthApi. Anonymous login is wrapped in
 * a cold flow, so the API call runs only when the flow is collected. Login passes the API result
 * through unchanged. Refresh reads the raw response itself and turns an error status into an
 * ApiException before decoding a token.
 */
package de.torvero.common.auth.provider

import de.torvero.common.auth.domain.entity.AuthToken
import de.torvero.common.auth.domain.webservice.AuthApi
import de.torvero.common.auth.error.AuthErrorResponse
import de.torvero.common.error.entity.ApiException
import de.torvero.common.util.invalidGrant
import de.torvero.common.util.inUserDisabled
import de.torvero.common.webservice.util.errorJson
import de.torvero.common.webservice.util.ssoJson

import io.ktor.client.statement.readBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthRemoteProviderImpl @Inject constructor(
    private val authApi: AuthApi
) : AuthRemoteProvider {

    override fun loginAsAnonymousUser(): Flow<AuthToken> {
        return flow {
            emit(authApi.loginAsAnonymousUser())
        }
    }

    /**
     * Narrows the interface's nullable return type, so this either returns a decoded token or
     * throws.
     */
    override suspend fun refreshToken(token: AuthToken?): AuthToken {
        // parameter must not be null, here we ensure it
        val refreshTokenString = token?.refreshToken?.toString() ?: ""
        val response = authApi.refreshToken(refreshTokenString)
        // The body is read once into a string because both the error branch and the success decode
        // need it.
        val jsonString = String(response.readBytes())

        if (!response.status.isSuccess()) {
            // throw custom api exception
            val authErrorResponse = errorJson.decodeFromString(AuthErrorResponse.serializer(), jsonString)
            // A disabled user takes precedence over an invalid grant when both checks match.
            throw if (authErrorResponse.inUserDisabled()) {
                ApiException.UserDisabled
            } else {
                if (authErrorResponse.invalidGrant()) {
                    ApiException.RefreshTokenExpired
                } else {
                    ApiException.UnknownServerError(
                        null,
                        response.request.url.encodedPath,
                        response.status.value,
                        jsonString,
                    )
                }
            }
        }

        return ssoJson.decodeFromString(AuthToken.serializer(), jsonString)
    }

    override suspend fun login(username: String, password: String): AuthToken? {
        return authApi.login(username, password)
    }
}
