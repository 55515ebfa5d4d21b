/*
 * Checks MessageOfTheDayRepositoryImpl over a Ktor client that points at the stub server.
 * loadMessageOfTheDay emits the message the server reports as active. It emits null, rather than
 * throwing, both when no message is active and when the request fails. The second test edits the
 * shared CommonRoutes.messages list and restores it, so later tests see the original messages.
 */
package de.torvero.common.messageoftheday

import de.torvero.common.messageoftheday.domain.repository.MessageOfTheDayRepositoryImpl
import de.torvero.common.messageoftheday.domain.webservice.MessageOfTheDayApi
import de.torvero.common.webservice.util.ticketingWebServiceJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.CommonRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class MessageOfTheDayRepositoryTest {

    private val server = StubServer.start()

    // The ticketing client as TicketingModule builds it: JSON and the server's base URL.
    private fun repository(baseUrl: String) = MessageOfTheDayRepositoryImpl(
        MessageOfTheDayApi(
            HttpClient(OkHttp) {
                defaultRequest { url(baseUrl) }
                install(ContentNegotiation) { json(ticketingWebServiceJson) }
            }
        )
    )

    private val repository = repository(server.url)

    @After
    fun tearDown() = server.stop()

    @Test
    fun loadsTheActiveMessage() = runBlocking {
        val message = repository.loadMessageOfTheDay().first()
        // The active message has id 2, the same id the second test removes to leave none active.
        assertEquals(2L, message?.id)
        assertEquals("Neue App-Version", message?.title)
    }

    @Test
    fun noActiveMessageOrAFailedRequestGivesNull() = runBlocking {
        val saved = CommonRoutes.messages.toList()
        // A copy is saved first, because the list is shared stub state and is changed in place
        // here.
        CommonRoutes.messages.removeAll { it["id"].asLong == 2L }
        try {
            assertNull(repository.loadMessageOfTheDay().first())
        } finally {
            // The restore sits in finally, so a failed assertion still puts the active message
            // back.
            CommonRoutes.messages.clear()
            CommonRoutes.messages.addAll(saved)
        }
        // Nothing listens on port 1, so the request fails.
        assertNull(repository("https://localhost:1/").loadMessageOfTheDay().first())
    }
}
