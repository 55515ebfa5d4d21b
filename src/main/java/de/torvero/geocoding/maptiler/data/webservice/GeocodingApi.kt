/*
 * Asks the geocoding service for the place at a coordinate and decodes the JSON reply into
 * Response, using the client from MapTilerModule for host, protocol and decoding.
 */
package de.torvero.geocoding.maptiler.data.webservice

import de.torvero.geocoding.maptiler.data.entity.Response
import de.torvero.geocoding.maptiler.di.MapTilerClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import javax.inject.Inject

class GeocodingApi @Inject constructor(
    @MapTilerClient private val client: HttpClient,
    @MapTilerClient private val key: String,
) {

    /**
     * The path puts longitude before latitude, so latitude 52.5 and longitude 13.4 request
     * geocoding/13.4,52.5.json relative to the client's default host.
     */
    suspend fun getGeocode(latitude: Double, longitude: Double): Response = client.get("geocoding/$longitude,${latitude}.json") {
        parameter("limit", 1)
        parameter("key", key)
        parameter("language", "de")
    }.body()

}
