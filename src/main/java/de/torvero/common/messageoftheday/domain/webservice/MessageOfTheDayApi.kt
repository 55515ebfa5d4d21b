/*
 * Fetches the active message of the day with one suspending GET to a relative path, through the
 * HTTP client injected under the ticketing qualifier.
 */
package de.torvero.common.messageoftheday.domain.webservice

import de.torvero.common.di.TicketingClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import javax.inject.Inject

class MessageOfTheDayApi @Inject constructor(
    @TicketingClient private val client: HttpClient
) {

    /**
     * Exceptions from the client are not caught here, so they reach the caller.
     */
    suspend fun getMessageOfTheDay(): HttpResponse = client.request {
        url(MESSAGE_OF_THE_DAY_URL)
        method = HttpMethod.Get
    }.body()

}

private const val MESSAGE_OF_THE_DAY_URL = "/message/active"
