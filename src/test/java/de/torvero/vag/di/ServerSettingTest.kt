/*
 * Checks that ServerSetting steers the app's DI configs to this machine through a JVM system
 * property. With the property holding the stub server's port, a request from the SRS client
 * reaches the stub with the expected path and query. Without the property, the URL falls back to
 * plain https on localhost. The property is cleared after each test, so the second test runs
 * without a port.
 */
package de.torvero.vag.di

import android.content.Context
import de.torvero.common.webservice.LoggingModule
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SrsWebServiceModule
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ServerSettingTest {

    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clearing matters because system properties outlive the test and would leak the port into
        // the next one.
        System.clearProperty(ServerSetting.PORT_PROPERTY)
        server.stop()
    }

    @Test
    fun theServerSettingLeadsTheAppsClientsToTheServerOnThisMachine() {
        // Set before any module provides its config, so the configs built below can reflect the
        // port.
        System.setProperty(ServerSetting.PORT_PROPERTY, server.port.toString())
        val compileConfig = CompileConfigModule().providesCompileConfig()
        val serverConfig = ServerConfigModule().providesServerConfig(compileConfig)
        val client = SrsWebServiceModule().providesSrsClient(
            serverConfig,
            LoggingModule().provideHttpLoggingInterceptor(compileConfig),
            NetworkErrorInterceptor(context),
            SrsErrorInterceptor(),
            ResponseCodeInterceptor(),
        )

        // Any failure of the call is swallowed; only the request the server recorded is checked.
        runBlocking { runCatching { client.get("trips") } }

        val request = server.received.last()
        // The relative path "trips" resolves under the /api/v1/ prefix of the base URL.
        assertEquals("/api/v1/trips", request.path)
        assertEquals("vag", request.query["tenant"])
        assertEquals(compileConfig.srsAppVersion, request.query["appVersion"])
        // the ticket wallet always connects on port 443, so only the host comes from the setting
        assertEquals("localhost", ServerConfigModule().providesTicketManagerConfiguration(compileConfig).backends.single().host)
    }

    @Test
    fun withoutAPortTheServersAreReachedOnHttpsOwnPort() {
        // With no port property the URL has no port, i.e. https's default.
        assertEquals("https://localhost/", ServerSetting.url)
        assertEquals("localhost", PdkServerConfigModule().providesPdkServerConfig().pdkServer)
    }
}
