/*
 * Sends the push token to the server through the client qualified as TicketingClient, as a JSON
 * object with one token field posted to push/token.
 */
package de.syrozo.core.push.domain.webservice

import de.torvero.common.di.TicketingClient
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import javax.inject.Inject

class PushApi @Inject constructor(
    @TicketingClient
    private val client: HttpClient
) {

    @Serializable
    data class TokenRequest(
        val token: String
    )

    /**
     * The response is discarded, so callers only learn that the post finished or threw.
     */
    suspend fun sendToken(token: String) {
        client.post("push/token") {
            contentType(ContentType.Application.Json)
            setBody(TokenRequest(
                token = token
            ))
        }
    }
}
