/*
 * Fetches the live nextbike feed for a fixed set of city identifiers through the qualified Ktor
 * HttpClient, then deserializes the body into NextBikeCountriesResponse.
 */
package de.syrozo.core.vehicle.data.webservice

import de.syrozo.core.vehicle.data.model.NextBikeCountriesResponse
import de.syrozo.core.vehicle.di.NextBikeClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodedPath
import javax.inject.Inject

class NextBikeApi @Inject constructor(
    @NextBikeClient val client: HttpClient
) {

    companion object {
        /**
         * This whole comma-separated string goes out as a single city query parameter.
         */
        const val NUERNBERG = "626,869,870,871"
    }


    suspend fun getNextBikes(): NextBikeCountriesResponse {

        return client.get {
            url {
                // Only the path is set here, so the host must come from the injected client's
                // configuration.
                encodedPath = "nextbike-live.json"
                parameters.append("city", NUERNBERG)
            }
        }.body<NextBikeCountriesResponse>()
    }
}
