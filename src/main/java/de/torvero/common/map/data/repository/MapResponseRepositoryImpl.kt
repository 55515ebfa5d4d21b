package de.torvero.common.map.data.repository

import de.torvero.common.map.data.entity.MapRequest
import de.torvero.common.map.data.entity.MapResponse
import de.torvero.common.map.data.webservice.MapApi
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class MapResponseRepositoryImpl @Inject constructor(
    private val api: MapApi
) : MapResponseRepository {

    override suspend fun mapObjects(request: MapRequest): Result<MapResponse> {
        // Any exception thrown by the call, other than cancellation, is returned as a failure, so callers never need try.
        return try {
            Result.success(api.getMapObjects(request))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
