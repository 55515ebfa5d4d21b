package de.syrozo.core.vehicle.data.webservice

import de.syrozo.core.vehicle.data.entity.ReturnBikeStationsResponse
import de.syrozo.core.vehicle.di.ReturnBikeStations
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import javax.inject.Inject

/**
 * This class provides method to fetch the bike stations from the Nextbike live map
 */
class ReturnBikeStationsApi @Inject constructor(
    @ReturnBikeStations private val client: HttpClient
) {

    /**
     * Suspending method which returns the stations for ReturnBike
     *
     */
    suspend fun fetchStations(): ReturnBikeStationsResponse {
        return client.get {
            // No host is given here, so the request resolves against whatever base the injected
            // client supplies. The city list is fixed in the query.
            url("maps/nextbike-live.json?city=626,869,870,871")
        }.body()
    }
}
