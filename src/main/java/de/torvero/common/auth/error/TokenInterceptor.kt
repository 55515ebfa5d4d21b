package de.torvero.common.auth.error

import de.torvero.common.auth.domain.entity.authorizationHeader
import de.torvero.common.repository.AuthRepository
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * TokenInterceptor is responsible for managing the authorization token for HTTP requests.
 * It retrieves the current token, adds it to the request headers,
 * and handles token expiration by refreshing the token if necessary.
 *
 * @property repository The repository responsible for managing authentication tokens.
 */
class TokenInterceptor @Inject constructor(
    private val repository: AuthRepository
) : Interceptor {

    /**
     * A 401 triggers one token refresh and one retry. It never triggers more.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // get the current Token or anonymous token if the current token isn't available.
        val token = repository.currentToken() ?: repository.getAnonymousToken()
        // add the token to the request
        val request = chain.addToken(token.authorizationHeader())
        val response = chain.proceed(request)
        // if the token is expired we want to refresh it and retry the request
        val isAccessTokenExpired = response.accessTokenIsExpired()
        if (isAccessTokenExpired) {
            // The rejected response is closed before the chain proceeds again, so its connection
            // is released.
            response.close()
            Timber.tag("OkHttp").w("refresh token...")
            // refresh
            val newToken = runBlocking { repository.refreshToken() }
            Timber.tag("OkHttp").d("new token received")
            // retry the request with the new refreshed token
            val renewedResponse = synchronized(this) {
                // the chain has to make a copy of the origin request
                val newRequest = chain.addToken(newToken.authorizationHeader())
                chain.proceed(newRequest)
            }
            // A second 401 is still returned to the caller. Logout is launched but not awaited.
            if (renewedResponse.accessTokenIsExpired()) {
                // the refreshed token is still rejected, so log out
                CoroutineScope(Dispatchers.Default).launch {
                    repository
                        .logout()
                        .collect()
                }
            }
            return renewedResponse
        }
        return response
    }

    /**
     * Adds an authorization token to the request headers.
     *
     * @param token The authorization token to add.
     * @return The new request with the added token.
     */
    private fun Interceptor.Chain.addToken(token: String?): Request {
        // This always builds from the chain's original request. A retry therefore carries only the
        // new Authorization header.
        return request()
            .let { request ->
                if (!token.isNullOrEmpty()) {
                    request
                        .newBuilder()
                        .addHeader("Authorization", token)
                        .build()
                } else {
                    request
                }
            }
    }

    /**
     * Checks if the access token is expired based on the response code.
     *
     * @return true if the token has expired, false otherwise.
     */
    private fun Response.accessTokenIsExpired() =
        code == HttpStatusCode.Unauthorized.value
}
