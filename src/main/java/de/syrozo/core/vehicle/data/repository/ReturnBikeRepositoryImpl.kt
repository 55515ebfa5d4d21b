/*
 * Implements ReturnBikeRepository by passing each call to one of two injected web-service clients:
 * the station list comes from ReturnBikeStationsApi, and every return operation goes to
 * ReturnBikeApi. The class keeps no state beyond these two clients.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.map.core.model.ILatLng
import de.syrozo.core.vehicle.data.entity.ReturnBikeStationsResponse
import de.syrozo.core.vehicle.data.entity.ReturnResponse
import de.syrozo.core.vehicle.data.webservice.ReturnBikeApi
import de.syrozo.core.vehicle.data.webservice.ReturnBikeStationsApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReturnBikeRepositoryImpl @Inject constructor(
    private val stationApi: ReturnBikeStationsApi,
    private val returnBikeApi: ReturnBikeApi
) : ReturnBikeRepository {

    /**
     * This is a cold flow, so the station request runs only when a collector starts, runs again
     * for each new collection, and emits exactly one response.
     */
    override fun fetchStations(): Flow<ReturnBikeStationsResponse> = flow {
        emit(stationApi.fetchStations())
    }

    override suspend fun returnBike(id: String): Flow<ReturnResponse> = returnBikeApi.returnBikeFoTest(id)
    override suspend fun returnBikeAtStation(id: String, stationId: String): Flow<ReturnResponse> =
        returnBikeApi.returnBikeAtStation(id, stationId)

    override suspend fun returnBikeOnMap(id: String, location: ILatLng): Flow<ReturnResponse> =
        returnBikeApi.returnBikeOnMap(id, location)
}
