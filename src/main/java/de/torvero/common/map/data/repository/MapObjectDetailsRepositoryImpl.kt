/*
 * Fetches one map object's details from the map API as a cold flow that emits a single success or
 * failure Result.
 */
package de.torvero.common.map.data.repository

import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.webservice.MapApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Loads the details of a specified map object
 */
class MapObjectDetailsRepositoryImpl @Inject constructor(
    private val api: MapApi
) : MapObjectDetailsRepository {

    /**
     * Each collection of the returned flow runs the API request again; nothing is cached.
     */
    override fun details(id: String): Flow<Result<MapObjectDetails>> =
        flow {
            emit(api.getMapObjectsDetails(id))
        }
            .map {
                Result.success(it)
            }
            .catch {
                // Placed after map, so an exception from the API call is emitted as a failure
                // instead of reaching the collector.
                emit(Result.failure(it))
            }
}
