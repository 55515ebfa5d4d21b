/*
 * Runs MobileServiceKtorClient and its request handlers against a StubServer, configured through
 * stubConfiguration for the server's port. Each test builds a client with a clock from
 * Instant.now, the language "de" and a lenient Json. Most tests also build a StaticRequestHandler
 * that shares the client's HTTP client through client::getClient. Assertions read both the decoded
 * results and server.received, the list of requests the server got. Together they check request
 * signing, which static file names are fetched for two API versions, product and cart pricing, and
 * how login tokens set on the client authorize account deletion and logout.
 */
package de.rendavia.mobileservice

import de.rendavia.mobileservice.cartPrice.dto.CartSummaryDto
import de.rendavia.mobileservice.cartPrice.resource.CartPriceResource
import de.rendavia.mobileservice.component.InstantProvider
import de.rendavia.mobileservice.component.LanguageProvider
import de.rendavia.mobileservice.component.NetworkConfiguration
import de.rendavia.mobileservice.core.HashUtils
import de.rendavia.mobileservice.core.MobileServiceKtorClient
import de.rendavia.mobileservice.core.staticrequest.StaticRequestHandler
import de.rendavia.mobileservice.customer.accountdeletion.AccountDeletionRequestHandlerImpl
import de.rendavia.mobileservice.login.dto.AuthorizationDto
import de.rendavia.mobileservice.login.resource.LoginResource
import de.rendavia.mobileservice.manifest.ManifestRequestHandlerImpl
import de.rendavia.mobileservice.messages.MessagesRequestHandlerImpl
import de.rendavia.mobileservice.messages.dto.MessagesRequestDto
import de.rendavia.mobileservice.product.ProductRequestHandlerImpl
import de.rendavia.mobileservice.product.dto.ProductStaticRequestDto
import de.rendavia.stubConfiguration
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class MobileServiceClientTest {
    private val server = StubServer.start()
    /**
     * ignoreUnknownKeys lets DTOs skip response fields they don't declare. With explicitNulls =
     * false, null properties are left out when encoding and missing nullable fields decode as
     * null.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    private fun client(config: NetworkConfiguration = stubConfiguration(server.port)) =
        MobileServiceKtorClient(config, InstantProvider { Instant.now() }, LanguageProvider { "de" }, json)

    /**
     * Taking the config as a parameter lets a test hand the static handler the same changed
     * configuration as the client.
     */
    private fun static(client: MobileServiceKtorClient, config: NetworkConfiguration = stubConfiguration(server.port)) =
        StaticRequestHandler(config, client::getClient, LanguageProvider { "de" }, json)

    @After
    fun tearDown() = server.stop()

    @Test
    fun requestIsSignedAndSignedAnswerIsRead() = runBlocking {
        val client = client()
        val manifest = ManifestRequestHandlerImpl(client, static(client)).getManifest()

        assertEquals(200, manifest.statusCode)
        assertEquals("vgn", manifest.result.tConnectServers.single().id)
        val request = server.received.last()
        // Rebuilds the string the client should have signed, as fields joined with '|' in this
        // order: the HMAC-SHA512 of the body "{}" under the application key, host, port, path, the
        // request's X-Eos-Date, the content type, three empty fields, and the User-Agent.
        val signed = listOf(
            HashUtils.getHmacSha512("{}", de.rendavia.APPLICATION_KEY), "localhost", server.port, "/index.php/mobileService/manifest",
            request.header("X-Eos-Date"), "application/json", "", "", "", request.header("User-Agent"),
        ).joinToString("|")
        // The X-Api-Signature header must equal the HMAC-SHA512 of that string under the same key,
        // so a change to any field, its order or the separator breaks the match.
        assertEquals(HashUtils.getHmacSha512(signed, de.rendavia.APPLICATION_KEY), request.header("X-Api-Signature"))
    }

    @Test
    fun staticFilesAreDecryptedInsteadOfAskingTheService() = runBlocking {
        val client = client()
        // The messages must come from a static file, so the only request recorded is one GET under
        // /uploads/mobile/de/.
        val messages = MessagesRequestHandlerImpl(client, static(client)).getMessagesStatic(MessagesRequestDto())

        assertEquals(listOf("m1", "m2"), messages.result.messages.map { it.id })
        val paths = server.received.map { "${it.method} ${it.path}" }
        // 128 hex characters is the length of a SHA-512 digest written in hex. paths.toString()
        // serves as the failure message.
        assertTrue(paths.toString(), paths.single().matches(Regex("GET /uploads/mobile/de/[0-9a-f]{128}")))
    }

    @Test
    fun olderApiVersionsAskForSha1NamedStaticFiles() = runBlocking {
        // Only referenceApi changes, to an older value, and the API key is passed back unchanged.
        val config = stubConfiguration(server.port).let {
            it.updateUserAgentConfigurationAndApiKey(it.userAgentConfiguration.copy(referenceApi = "3022.4"), it.apiKey)
        }
        val client = client(config)
        val products = ProductRequestHandlerImpl(client, static(client, config)).getAllProductsStatic(ProductStaticRequestDto())

        assertEquals(listOf("101", "202"), products.result.products.map { it.identifier.value })
        // 40 hex characters is the length of a SHA-1 digest, the file naming used for this older
        // API version.
        assertTrue(server.received.single().path.matches(Regex("/uploads/mobile/de/[0-9a-f]{40}")))
    }

    @Test
    fun storableProductsAndCartPrice() = runBlocking {
        val client = client()
        val storable = ProductRequestHandlerImpl(client, static(client)).getStorableProducts()
        assertEquals(listOf("101"), storable.result.products.map { it.identifier.value })

        // The cart price goes through the raw Ktor client and a typed resource. The body asks for
        // two of product 101 and for product 999 without a quantity.
        val summary = client.client.post(CartPriceResource()) {
            setBody("""{"products":[{"identifier":"101","quantity":2},{"identifier":"999"}]}""")
        }.body<CartSummaryDto>()
        assertEquals("7.00", summary.layoutBlocks.single().value)
        // The answer carries one price block and one error entry.
        assertEquals(1, summary.errors.size)
    }

    @Test
    fun loginAuthorizesAccountDeletionAndLogout() = runBlocking {
        val client = client()
        // Posts the credentials to the login resource and returns the raw response, so callers can
        // read either its body or its status.
        suspend fun login(user: String, password: String) = client.client.post(LoginResource.LOGIN()) {
            setBody("""{"username":"$user","password":"$password"}""")
        }

        val answer = login("anna@example.org", "geheim123").body<JsonObject>()
        // The authorization array of the login answer is decoded into AuthorizationDto entries and
        // installed on the client, which authorizes the following calls.
        client.setAuthorizationHeaders(answer["authorization"]!!.jsonArray.map { json.decodeFromJsonElement<AuthorizationDto>(it) })
        assertEquals(204, AccountDeletionRequestHandlerImpl(client).deleteAccount().statusCode)
        // Once the account is deleted, the same credentials get a 401.
        assertEquals(401, login("anna@example.org", "geheim123").status.value)

        val ben = login("ben@example.org", "passwort9").body<JsonObject>()
        client.setAuthorizationHeaders(ben["authorization"]!!.jsonArray.map { json.decodeFromJsonElement<AuthorizationDto>(it) })
        assertEquals(204, client.client.post(LoginResource.LOGOUT()) { setBody("{}") }.status.value)
        // The first logout succeeds; a second one with the same headers gets a 401, so the session
        // really ended.
        assertEquals(401, client.client.post(LoginResource.LOGOUT()) { setBody("{}") }.status.value)
    }
}
