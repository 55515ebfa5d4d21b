/*
 * Sends form-encoded POST requests to one OpenID Connect token path through the injected
 * HttpClient, keeping no state between calls. Both login methods turn the response body into an
 * AuthToken, while the refresh returns the raw HttpResponse for the caller to inspect.
 */
package de.torvero.common.auth.domain.webservice

import de.torvero.common.auth.domain.entity.AuthToken
import de.torvero.common.di.AuthHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import javax.inject.Inject

class AuthApi @Inject constructor(
    @AuthHttpClient private val client: HttpClient
) {

    /**
     * Sends only the grant type and client id, with no username or password.
     */
    suspend fun loginAsAnonymousUser(): AuthToken {
        return client.post {
            url("protocol/openid-connect/token")
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("grant_type", "password")
                        append("client_id", "android")
                    }
                )
            )
        }.body()
    }

    /**
     * Credentials go as form fields in the request body, not in the URL.
     */
    suspend fun login(username: String, password: String): AuthToken {
        return client.post {
            url("protocol/openid-connect/token")
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("grant_type", "password")
                        append("client_id", "android")
                        append("username", username)
                        append("password", password)
                    }
                )
            )
        }.body()
    }

    /**
     * Unlike the login calls, the response is not deserialized here; the caller reads its status
     * and body itself.
     */
    suspend fun refreshToken(token: String): HttpResponse {
        val response = client.post {
            url("protocol/openid-connect/token")
            setBody(
                FormDataContent(
                    Parameters.build {
                        // Uses the same token path as login, but with the refresh-token grant and
                        // the given token.
                        append("grant_type", "refresh_token")
                        append("client_id", "android")
                        append("refresh_token", token)
                    }
                )
            )
        }
        return response
    }
}
