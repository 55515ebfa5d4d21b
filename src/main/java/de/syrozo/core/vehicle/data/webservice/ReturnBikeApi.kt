package de.syrozo.core.vehicle.data.webservice

import de.torvero.map.core.model.ILatLng
import de.syrozo.core.vehicle.data.entity.ReturnResponse
import de.syrozo.core.vehicle.di.ReturnBikeClient
import de.torvero.common.util.asFlow
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Class for performing the return bike operation
 *
 * Provides methods to trigger the return action and deliver the result back to the caller.
 */
class ReturnBikeApi @Inject constructor(
    @ReturnBikeClient private val client: HttpClient
) {

    /**
     * Path segment and query parameter names sent with every return request.
     */
    companion object {
        const val RETURN_ENDPOINT = "return"
        const val BIKE_ID = "bikeId"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val STATION_ID = "stationId"
        const val AT_STATION = "atStation"
    }

    /**
     * Performs the return of the bike with the id [bikeId]
     * at the station with the id [stationId]
     * returns the [Flow] which may emit the [ReturnResponse] if the request was performed successfully
     *
     */
    suspend fun returnBikeAtStation(bikeId: String, stationId: String): Flow<ReturnResponse> {
        // The GET runs before the Flow is built, so request failures surface from this call rather
        // than on collection.
        val response = client.get {
            url {
                // Boolean.toString() sends the literal "true"; the station id below is added after
                // bikeId and atStation.
                defaults(this, bikeId, true.toString())
                parameters.append(STATION_ID, stationId)
            }
        }
        return response.asFlow()
    }

    /**
     * Performs the return of the bike with the id [bikeId]
     * at the given [location]
     * returns [Flow] which may emit the [ReturnResponse] if the request was done successfully
     *
     */
    suspend fun returnBikeOnMap(bikeId: String, location: ILatLng): Flow<ReturnResponse> {
        val response = client.get {
            url {
                // "false" marks a free map return, so coordinates replace the station id.
                defaults(this, bikeId, false.toString())
                parameters.apply {
                    // Double.toString() may use exponent form, e.g. 0.0001 becomes "1.0E-4".
                    append(LATITUDE, location.latitude.toString())
                    append(LONGITUDE, location.longitude.toString())
                }
            }
        }
        return response.asFlow()
    }

    /**
     * This method allows to return bike for the testing purposes
     *
     */
    suspend fun returnBikeFoTest(bikeId: String): Flow<ReturnResponse> {
        val response = client.get {
            url {
                // Sends atStation=true without any stationId parameter.
                defaults(this, bikeId, true.toString())
            }
        }
        return response.asFlow()
    }

    /**
     *
     * this function provides always appended things like url path, bike id and at station parameters
     *
     */
    private fun defaults(urlBuilder: URLBuilder, bikeId: String, atStation: String): URLBuilder {
        urlBuilder.apply {
            // Assigning replaces any path already on the builder instead of adding a segment.
            encodedPath = RETURN_ENDPOINT
            parameters.apply {
                // append keeps earlier values, so a second call would repeat the key.
                append(BIKE_ID, bikeId)
                append(AT_STATION, atStation)
            }
        }
        return urlBuilder
    }
}
