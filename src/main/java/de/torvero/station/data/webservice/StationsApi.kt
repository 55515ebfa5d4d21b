/*
 * Builds GET requests to the stations endpoint and decodes each response body into a list of
 * Station. Both queries share a private extension that adds onlyStations, showStreets and
 * ticketing flags chosen by SearchMode, and the nearby query may then override some of them behind
 * a feature flag.
 */
package de.torvero.station.data.webservice

import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.Station
import de.torvero.common.di.SRSClient
import de.torvero.station.data.entity.SearchMode
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import javax.inject.Inject

class StationsApi
@Inject
constructor(
    @SRSClient private val client: HttpClient,
    private val appFeature: AppFeature,
) {
  suspend fun getStations(
      lat: Double?,
      lon: Double?,
      stationName: String?,
      mode: SearchMode,
  ): List<Station> {
    // A null lat, lon or stationName is left out of the query, since Ktor's parameter skips null
    // values.
    return client
        .get {
          url("stations")
          parameter("name", stationName)
          parameter("latitude", lat)
          parameter("longitude", lon)
          parameter("onlyKnown", false)
          parameter("onlyWithTarif", true)

          initParameter(mode)
        }
        .body()
  }

  suspend fun getNearbyStations(
      lat: Double,
      lon: Double,
      mode: SearchMode,
  ): List<Station> {
    return client
        .get {
          url("stations")
          parameter("latitude", lat)
          parameter("longitude", lon)
          parameter("distance", 1500)
          parameter("limit", 5)
          parameter("onlyWithTarif", true)

          // This must run before the feature block below, which replaces the onlyStations value it
          // sets.
          initParameter(mode)

          if (appFeature.departureMonitor.useWlbStation) {
            parameter("onlyKnown", false)
            // Assigning through url.parameters replaces every value of that name, unlike
            // parameter, which appends. So onlyStations becomes true for any mode, and distance
            // 1500 becomes 5000.
            url.parameters["onlyStations"] = "true"
            url.parameters["distance"] = "5000"
          }
        }
        .body()
  }

  private fun HttpRequestBuilder.initParameter(mode: SearchMode) {
    when (mode) {
      SearchMode.Departure,
      SearchMode.Ticketing,
      SearchMode.TicketingEndStation,
      SearchMode.RouteDestination,
      SearchMode.RouteOrigin,
      -> {
        parameter("onlyStations", false)
        parameter("showStreets", true)
        parameter("ticketing", false)
      }
      SearchMode.RouteVia -> {
        parameter("onlyStations", true)
        parameter("showStreets", true)
        parameter("ticketing", false)
      }
      SearchMode.StaticHome,
      SearchMode.StaticWork,
      -> {
        parameter("onlyStations", true)
        parameter("showStreets", true)
        parameter("ticketing", true)
      }
      else -> {
        // Any other mode sends only the ticketing flag, with no onlyStations or showStreets.
        parameter("ticketing", false)
      }
    }
  }
}
