/*
 * Builds the SRS and SOIL HTTP clients from their modules, with the interceptor chain the modules
 * take, and sends requests to a local stub server or to a port with no listener. Each test
 * instance starts its own stub server and stops it in tearDown. A failed request is caught as a
 * Throwable, unwrapped with realException into the error type, and turned into a user message with
 * toLocalizedMessage, so both the type and the string are asserted.
 */
package de.torvero.common.webservice

import android.content.Context
import de.torvero.common.R
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.entity.NetworkError
import de.torvero.common.error.ui.realException
import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.common.webservice.soil.SoilErrorInterceptor
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class WebServiceClientsTest {

    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The logging interceptor for both clients is built from this compile configuration, and the
     * SOIL client also receives the configuration itself.
     */
    private val compileConfig = CompileConfig(true, "1.0", "1", "test", false, true, false)

    /**
     * Every host slot of ServerConfig gets the same host, so whichever slot a client reads, it
     * reaches the given server. The two URL slots add the https scheme and a trailing slash to it.
     */
    private fun serverConfig(host: String) = ServerConfig(host, host, host, host, host, "https://$host/", "https://$host/", "1.0", "vag")

    private fun srsClient(host: String) = SrsWebServiceModule().providesSrsClient(
        serverConfig(host),
        LoggingModule().provideHttpLoggingInterceptor(compileConfig),
        NetworkErrorInterceptor(context),
        SrsErrorInterceptor(),
        ResponseCodeInterceptor(),
    )

    private fun soilClient(host: String) = SoilWebServiceModule().providesSoilClient(
        serverConfig(host),
        compileConfig,
        LoggingModule().provideHttpLoggingInterceptor(compileConfig),
        NetworkErrorInterceptor(context),
        SoilErrorInterceptor(),
        ResponseCodeInterceptor(),
    )

    /**
     * runBlocking waits for the suspend request. The !! makes the helper throw if the request
     * succeeds, so no test can pass on a success.
     */
    private fun failureOf(client: HttpClient, path: String): Throwable = runBlocking {
        runCatching { client.get(path) }.exceptionOrNull()!!
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun srsClientSendsTenantAndAppVersionAndTurnsAnUnknownErrorIntoItsCode() {
        // The stub's URL is cut down to host and port because serverConfig adds the scheme and
        // trailing slash itself.
        val host = server.url.removePrefix("https://").removeSuffix("/")
        val failure = failureOf(srsClient(host), "nowhere")

        // The SRS client adds the /api/v1 prefix and the tenant and appVersion query parameters,
        // whose values match those given to ServerConfig.
        val request = server.received.last()
        assertEquals("/api/v1/nowhere", request.path)
        assertEquals("vag", request.query["tenant"])
        assertEquals("1.0", request.query["appVersion"])
        val error = failure.realException()
        // A 404 that no interceptor maps to a known error ends up as UnknownServerError, which
        // keeps the HTTP code. The localized message puts that code into the unexpected-error
        // format string.
        assertTrue(error is ApiException.UnknownServerError && error.httpCode == 404)
        assertEquals(
            context.getString(R.string.error_unexpected_error_with_error_code, "404"),
            failure.toLocalizedMessage(context.resources)
        )
    }

    @Test
    fun aServerThatCannotBeReachedIsAConnectionError() {
        // Nothing listens on port 1.
        val failure = failureOf(soilClient("localhost:1"), "map/objects/poi-1")
        // A refused connection never yields a response code, so it surfaces as a network error and
        // not as an API error.
        assertEquals(NetworkError.ServerConnectionError, failure.realException())
        assertEquals(context.getString(R.string.server_connection_error), failure.toLocalizedMessage(context.resources))
    }
}
