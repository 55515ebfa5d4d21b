/*
 * Declares three ways to return a bike by id (plainly, at a map location, or at a station), each
 * emitting a ReturnResponse, plus fetching the stations.
 */
package de.syrozo.core.vehicle.data.repository

import de.torvero.map.core.model.ILatLng
import de.syrozo.core.vehicle.data.entity.ReturnBikeStationsResponse
import de.syrozo.core.vehicle.data.entity.ReturnResponse

import kotlinx.coroutines.flow.Flow

interface ReturnBikeRepository {

    suspend fun returnBike(id: String): Flow<ReturnResponse>

    suspend fun returnBikeOnMap(id: String, location: ILatLng): Flow<ReturnResponse>

    suspend fun returnBikeAtStation(id: String, stationId: String): Flow<ReturnResponse>

    fun fetchStations(): Flow<ReturnBikeStationsResponse>
}
