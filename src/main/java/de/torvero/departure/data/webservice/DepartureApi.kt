/*
 * Builds Ktor GET requests on the injected client for a station's departure list and for the drawn
 * path of one departure. getDepartures sends either coordinates or a station ID plus an optional
 * formatted date, and decodes the body as DeparturesResponse. getEncodedPath sends the departure's
 * origin, destination and line details, then reduces the returned Route to one encoded path
 * string.
 */
package de.torvero.departure.data.webservice

import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.Station
import de.torvero.common.data.util.formatEncodedPathApi
import de.torvero.common.data.util.formatForApi
import de.torvero.common.data.util.isUserClicked
import de.torvero.common.data.util.transportationMeans
import de.torvero.common.di.SRSClient
import de.torvero.departure.data.entity.Departure
import de.torvero.departure.data.entity.DeparturesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import java.time.LocalDateTime
import javax.inject.Inject

class DepartureApi @Inject constructor(@SRSClient private val client: HttpClient) {

    suspend fun getDepartures(dateTime: LocalDateTime?, station: Station): DeparturesResponse =
        client.get {
            url("departuresinfo")
            // Stations for which isUserClicked is true are looked up by latitude and longitude,
            // all others by ID, so each request sends only one of the two.
            if (station.isUserClicked()) {
                parameter("latitude", station.latitude)
                parameter("longitude", station.longitude)
            } else {
                parameter("stationID", station.id)
            }
            // Without a date, the date parameter is left out.
            dateTime?.let { parameter("date", it.formatForApi()) }
        }.body()

    /**
     * Yields the encodedPath of the first partial route, or an empty string when there are no
     * partial routes or that path is null.
     */
    suspend fun getEncodedPath(station: Station, departure: Departure) = client.get {
        url("departureroutes")

        departure.type.transportationMeans()?.let {
            parameter("allowedTransportationMeans", it.toInt())
        }
        departure.journeyRef?.let { parameter("journeyRef", it) }
        station.locality?.let { parameter("originLocaltiy", it) }
        parameter("originName", station.name)
        parameter("originID", station.id)
        parameter("destinationName", departure.destination)
        departure.destinationID?.let { parameter("destinationID", it) }
        parameter("shortLineName", departure.shortName ?: "")
        parameter("date", departure.actualDepartureDate().formatEncodedPathApi())
    }.body<Route>().partialRoutes.firstOrNull()?.encodedPath ?: ""
}
