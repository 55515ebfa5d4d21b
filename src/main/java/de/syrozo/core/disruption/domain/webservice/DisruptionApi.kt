/*
 * Wraps two injected Ktor HTTP clients. The SRSClient-qualified one fetches line and elevator
 * disruption lists, and the TicketingClient-qualified one adds and removes favorite lines. Each
 * suspending call decodes the response with body() into its declared return type, so a mismatched
 * payload fails during decoding.
 */
package de.syrozo.core.disruption.domain.webservice

import de.torvero.common.data.database.entities.LineEntity
import de.torvero.common.data.favorite.AddFavoriteLineRequest
import de.torvero.common.di.SRSClient
import de.torvero.common.di.TicketingClient
import de.syrozo.core.disruption.domain.entity.ElevatorInfo
import de.syrozo.core.disruption.domain.entity.LineInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject

class DisruptionApi @Inject constructor(
    @SRSClient private val apiClient: HttpClient,
    @TicketingClient private val ticketingClient: HttpClient
) {
    suspend fun getAllDisruptions(): List<LineInfo> {
        return apiClient.get("lineinfo").body()
    }

    suspend fun getElevatorDisruptions(): List<ElevatorInfo> {
        return apiClient.get("elevatorInfo").body()
    }

    suspend fun addFavoriteLine(lineId: String, lineName: String): List<LineEntity> {
        // The add call returns a list of LineEntity, not a single item.
        return ticketingClient.post("favorites/lines") {
            // The explicit JSON content type lets Ktor content negotiation serialize the request
            // object for setBody.
            contentType(ContentType.Application.Json)
            setBody(AddFavoriteLineRequest(lineId, lineName))
        }.body()
    }

    suspend fun deleteFavoriteLine(favoriteId: Long): List<LineEntity> {
        // The id goes only into the path, and no request body is sent.
        return ticketingClient.delete("favorites/lines/${favoriteId}").body()
    }
}
