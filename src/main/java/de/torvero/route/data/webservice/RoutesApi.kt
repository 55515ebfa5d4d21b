/*
 * Sends route requests as JSON POSTs through the injected HTTP client and decodes each reply; the
 * three calls share no state beyond that client, so they can run in any order.
 */
package de.torvero.route.data.webservice

import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.RouteCommandPostRequest
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.di.SRSClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject

/** Wrapper for Routing REST-API */
class RoutesApi @Inject constructor(
  @SRSClient private val client: HttpClient,
) {

  /**
   * Asks for route options for one sectioned route and decodes the reply body as RoutesResponse.
   */
  suspend fun getRoutes(
    sectionedRoute: SectionedRoute?,
  ): RoutesResponse = client.post("intermodalRoutes") {
    contentType(ContentType.Application.Json)
    setBody(sectionedRoute)
  }.body()

  /**
   * Returns the same response type as getRoutes, but sends a route command to its own endpoint.
   */
  suspend fun getMoreRoutes(
    requestBody: RouteCommandPostRequest?,
  ): RoutesResponse = client.post("intermodalRoutesCommands") {
    contentType(ContentType.Application.Json)
    setBody(requestBody)
  }.body()

  /**
   * Posts an existing route and returns the Route decoded from the reply.
   */
  suspend fun refreshRoute(route: Route?): Route = client.post("refreshRoute") {
    contentType(ContentType.Application.Json)
    setBody(route)
  }.body()
}
