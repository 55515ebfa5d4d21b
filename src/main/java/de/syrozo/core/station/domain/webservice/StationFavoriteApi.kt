/*
 * Does the same for favorite stations: delete puts the id in the path, and add posts a
 * StationEntity as JSON. Both decode a station list from the ticketing client's response.
 */
package de.syrozo.core.station.domain.webservice

import de.torvero.common.data.database.entities.StationEntity
import de.torvero.common.di.TicketingClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject

class StationFavoriteApi @Inject constructor(@TicketingClient
    private val ticketingClient: HttpClient,) {
    /**
     * A favoriteId of 7 targets "favorites/stations/7".
     */
    suspend fun deleteFavoriteStation(favoriteId: Long): List<StationEntity> = ticketingClient.delete("favorites/stations/$favoriteId").body()

    suspend fun addFavoriteStation(request: StationEntity): List<StationEntity> = ticketingClient.post(
        "favorites/stations"
    ) {
        // The content type is declared first, so the StationEntity body is serialized as JSON.
        contentType(ContentType.Application.Json).also {
            setBody(request)
        }
    }.body()
}
