/*
 * Ktor endpoints for map objects, sent through the injected SoilClient HttpClient, with responses
 * turned into entities by body().
 */
package de.torvero.common.map.data.webservice

import de.torvero.common.di.SoilClient
import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.entity.MapRequest
import de.torvero.common.map.data.entity.MapResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject

class MapApi @Inject constructor(@SoilClient private val client: HttpClient) {

    /**
     * POSTs the request serialized as JSON and decodes a MapResponse.
     */
    suspend fun getMapObjects(request: MapRequest): MapResponse = client.post("map/objects") {
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body()

    /**
     * The id is placed into the path as given, and the GET still declares a JSON content type.
     */
    suspend fun getMapObjectsDetails(id: String): MapObjectDetails = client.get("map/objects/$id") {
        contentType(ContentType.Application.Json)
    }.body()
}
