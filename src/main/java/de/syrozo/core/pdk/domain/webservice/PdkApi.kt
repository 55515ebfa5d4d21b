/*
 * Wraps the parking-space HTTP endpoints: listing spaces, toggling a favourite and building a
 * detail page URL. The two suspend calls send relative paths through the injected client and turn
 * the response body into DTOs via Ktor's body(). Both attach the same headers through
 * withDefaultHeaders, which takes the API key from the server config. detailLink makes no request
 * and only formats a string from the configured domain.
 */
package de.syrozo.core.pdk.domain.webservice

import de.torvero.common.di.PdkApiClient
import de.syrozo.core.pdk.domain.config.PdkServerConfig
import de.syrozo.core.pdk.model.FavouriteResponseDto
import de.syrozo.core.pdk.model.PdkDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import javax.inject.Inject

class PdkApi @Inject constructor(
    private val serverConfig: PdkServerConfig,
    @PdkApiClient private val pdkClient: HttpClient,
) {
    suspend fun getPdkList(
        customerId: Long
    ): PdkDto = pdkClient.get("/list") {
        withDefaultHeaders(customerId)
    }.body()

    suspend fun toogleFavourite(
        customerId: Long,
        parkingSpaceId: String
    ): FavouriteResponseDto = pdkClient.post("/toggle_favourite") {
        // The parking space id is sent as an extra header, not as a body or query parameter.
        withDefaultHeaders(customerId, "parkingspaceId" to parkingSpaceId)
    }.body()

    /**
     * For id 12, darkMode true and lang de, the result is the domain followed by
     * /detail/12?darkmode=true&lang=de.
     */
    fun detailLink(
        parkingSpaceId: String,
        darkMode: Boolean,
        lang: String
    ): String = "${serverConfig.pdkServerDomain}/detail/$parkingSpaceId?darkmode=$darkMode&lang=$lang"


    /**
     * Default Headers
     */
    private fun HttpRequestBuilder.withDefaultHeaders(
        userId: Long, vararg appends: Pair<String, String>
    ) = headers {
        append("apikey", serverConfig.pdkApiKey)
        append("userId", userId.toString())
        // Extra pairs are appended after apikey and userId.
        appends.forEach { (key, value) ->
            append(key, value)
        }
    }
}
