/*
 * Sends the favorite-route and favorite-list requests through the injected ticketing HTTP client.
 * Each suspend method makes one request to a relative path, which resolves against that client's
 * configuration, and decodes the response body into the declared return type. Add and delete
 * return a route list decoded from the response, not a single route.
 */
package de.syrozo.core.route.domain.webservice

import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.favorite.AddFavoriteRouteRequest
import de.torvero.common.data.favorite.FavoriteListRequest
import de.torvero.common.data.favorite.FavoriteListResponse
import de.torvero.common.di.TicketingClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject

class RouteFavoriteApi @Inject constructor(@TicketingClient
    private val ticketingClient: HttpClient,) {
    /**
     * The id goes straight into the path, so favoriteId 42 targets "favorites/routes/42".
     */
    suspend fun deleteFavoriteRoute(favoriteId: Long): List<RouteEntity> =
        ticketingClient.delete("favorites/routes/$favoriteId").body()

    suspend fun updateFavoriteList(favoriteListRequest: FavoriteListRequest): FavoriteListResponse = ticketingClient.patch(
        "favorites"
    ) {
        // The JSON content type is set before setBody so that content negotiation can serialize
        // the request object as JSON.
        contentType(ContentType.Application.Json)
        setBody(favoriteListRequest)
    }.body()


    suspend fun addFavoriteRoute(request: AddFavoriteRouteRequest): List<RouteEntity> = ticketingClient.post(
        "favorites/routes"
    ) {
        // The also block only runs setBody after the content type is set; the value returned by
        // contentType is not used.
        contentType(ContentType.Application.Json).also {
            setBody(request)
        }
    }.body()
}
