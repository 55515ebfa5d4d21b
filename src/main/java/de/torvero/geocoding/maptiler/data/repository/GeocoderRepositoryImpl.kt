/*
 * Implements the repository over the injected GeocodingApi. Each collection of the cold flow calls
 * getGeocode once and emits a success, or emits one failure if the call throws.
 */
package de.torvero.geocoding.maptiler.data.repository

import de.torvero.geocoding.maptiler.data.entity.Response
import de.torvero.geocoding.maptiler.data.webservice.GeocodingApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GeocoderRepositoryImpl @Inject constructor(
    private val api: GeocodingApi
) : GeocoderRepository {

    /**
     * catch handles only upstream exceptions; an exception thrown by the collector while handling
     * the success is not turned into a failure.
     */
    override fun getResponse(latitude: Double, longitude: Double): Flow<Result<Response>> = flow {
        val response = api.getGeocode(latitude, longitude)
        emit(Result.success(response))
    }.catch { e ->
        emit(Result.failure(e))
    }
}
