/*
 * Builds and owns a Ktor HTTP client on OkHttp that sends requests over HTTPS to the configured
 * host, with JSON content, device headers and an HMAC-SHA512 signature. recreate builds the
 * client, adds the OkHttp interceptors, stores the authorization headers and registers an HttpSend
 * interceptor; init calls it, so getClient has a client from construction on. The HttpSend
 * interceptor runs for each request: it adds the language, date and stored authorization headers,
 * then signs the body and headers it has just set, so the signing step has to stay last. The
 * authorization headers are shared mutable state, guarded by synchronizing on the list, so they
 * can change between requests from other threads.
 */
package de.rendavia.mobileservice.core

import de.rendavia.mobileservice.component.InstantProvider
import de.rendavia.mobileservice.component.LanguageProvider
import de.rendavia.mobileservice.component.NetworkConfiguration
import de.rendavia.mobileservice.core.error.ErrorParsingInterceptor
import de.rendavia.mobileservice.core.signature.ServerSignatureInterceptor
import de.rendavia.mobileservice.login.dto.AuthorizationDto
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.content.TextContent
import io.ktor.http.userAgent
import io.ktor.serialization.kotlinx.json.json
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

/**
 * Default Ktor implementation for the [ClientProvider], which wraps the underlying http client
 * with customer- and device-specific logic (encoding or headers etc.)
 */
internal class MobileServiceKtorClient(
    private var configuration: NetworkConfiguration,
    private val instantProvider: InstantProvider,
    private val languageProvider: LanguageProvider,
    private val json: Json,
) : ClientProvider {

    /**
     * Replaced on each recreate call; getClient returns whichever client was built last.
     */
    private lateinit var client: HttpClient

    private val dateTimeFormatter = DateTimeFormatter.RFC_1123_DATE_TIME

    /**
     * Name/value pairs copied into every outgoing request; only touched under
     * synchronized(authHeaders) because the send interceptor reads it while setters may write it.
     */
    private val authHeaders = mutableListOf<Pair<String, String>>()

    init {
        recreate(configuration)
    }

    fun recreate(config: NetworkConfiguration) {
        configuration = config

        client = HttpClient(OkHttp) {
            install(Resources)
            install(ContentNegotiation) {
                json(json)
            }
            engine {
                config {
                    readTimeout(20L, TimeUnit.SECONDS)
                    addInterceptor(ErrorParsingInterceptor())
                    // The API key is captured from this config, so a new key takes effect only
                    // after recreate.
                    addInterceptor(ServerSignatureInterceptor(config.apiKey))
                }
            }

            defaultRequest {
                url {
                    protocol = URLProtocol.HTTPS
                    host = config.host
                    port = config.port
                }

                userAgent(config.userAgentConfiguration.asHeaderValue())
                header("Device-Identifier", config.deviceIdentifier)
                contentType(ContentType.Application.Json)
            }

        }

        // Authorization entries from the new config replace any set earlier.
        setAuthorizationHeaders(config.auth)

        // Runs when each request is sent, so the date is fresh per call and the signature sees
        // every header set before it.
        client.plugin(HttpSend).intercept { requestBuilder: HttpRequestBuilder ->
            requestBuilder.header(HttpHeaders.AcceptLanguage, languageProvider.get())
            requestBuilder.contentType(ContentType.Application.Json)
            requestBuilder.header(
                X_EOS_DATE_KEY,
                dateTimeFormatter.format(instantProvider.get().atOffset(ZoneOffset.UTC))
            )
            // Copies the list under the lock so the loop runs without holding it; pairs with the
            // same joined name and value are added once.
            synchronized(authHeaders) { authHeaders.toList() }.distinctBy { "${it.first}${it.second}" }.forEach { (key, value) ->
                requestBuilder.header(key, value)
            }
            // Must come after every header change above, since the signature reads the date,
            // content type, authorization and user agent back from the builder.
            requestBuilder.header(
                X_API_SIGNATURE,
                getApiSignatureForRequest(requestBuilder, config.apiKey)
            )
            execute(requestBuilder)
        }
    }

    override fun getClient(): HttpClient {
        return client
    }

    /**
     * Returns an HMAC-SHA512, keyed with the API key, over a pipe-joined string: body HMAC | host
     * | port | path[?query] | date | content type | authorization | two custom headers | user
     * agent; absent headers leave empty fields so each position stays fixed.
     */
    private fun getApiSignatureForRequest(
        requestBuilder: HttpRequestBuilder,
        apiKey: String
    ): String {
        // Only TextContent bodies are signed by content; any other or absent body hashes the empty
        // string.
        val requestContentBodyString = (requestBuilder.body as? TextContent)?.text ?: ""
        val hmacSignature = HashUtils.getHmacSha512(requestContentBodyString, apiKey)
        val stringBuilder = StringBuilder()
        stringBuilder.append(hmacSignature)
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.url.host)
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.getPort())
        stringBuilder.append("|")
        // Adds the leading slash on the builder itself, so the sent path matches the signed one.
        if (!requestBuilder.url.encodedPath.startsWith("/")) {
            requestBuilder.url.encodedPath = "/" + requestBuilder.url.encodedPath
        }
        val queryParameters = requestBuilder.url.parameters
        if (queryParameters.entries().isNotEmpty()) {
            // Example: path /a with parameters b=1 and c=2 gives /a?b=1&c=2.
            val pathAndQuery = requestBuilder.url.encodedPath + "?" + queryParameters.toSignatureString()
            stringBuilder.append(pathAndQuery)
        } else {
            stringBuilder.append(requestBuilder.url.encodedPath)
        }
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.headers[X_EOS_DATE_KEY] ?: "")
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.headers[HttpHeaders.ContentType] ?: "")
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.headers[HttpHeaders.Authorization] ?: "")
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.headers["X-TICKeos-Anonymous"] ?: "")
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.headers["X-EOS-SSO"] ?: "")
        stringBuilder.append("|")
        stringBuilder.append(requestBuilder.headers[HttpHeaders.UserAgent] ?: "")

        return HashUtils.getHmacSha512(stringBuilder.toString(), apiKey)
    }

    /**
     * Joins key=value pairs with & in the builder's entry order, keeping only each key's first
     * value; {x:[1,2], y:[3]} gives x=1&y=3.
     */
    private fun ParametersBuilder.toSignatureString(): String {
        return buildString {
            val entries = entries().toList()

            entries.forEachIndexed { index, entry ->
                append(entry.key)
                append("=")
                append(entry.value[0])
                if (index != entries.size - 1) {
                    append("&")
                }
            }
        }
    }

    /**
     * A port of 0 counts as unset and falls back to the protocol default, e.g. 443 for HTTPS.
     */
    private fun HttpRequestBuilder.getPort() =
        url.port.takeIf { it != 0 } ?: url.protocol.defaultPort

    /**
     * Clears first, then stores each entry as name to "type value"; type Bearer with value abc
     * gives "Bearer abc".
     */
    fun setAuthorizationHeaders(list: List<AuthorizationDto>) = synchronized(authHeaders) {
        clearAuthorizationHeaders()
        list.forEach { auth ->
            this.authHeaders.add(
                Pair(
                    auth.header.name,
                    "${auth.header.type} ${auth.header.value}"
                )
            )
        }
    }

    fun clearAuthorizationHeaders() = synchronized(authHeaders) {
        authHeaders.clear()
    }

    companion object {
        const val X_API_SIGNATURE = "X-Api-Signature"
        const val X_EOS_DATE_KEY = "X-Eos-Date"
        const val CONTENT_TYPE_DEFAULT = "application/json"
        const val METHOD_POST = "POST"
    }
}
