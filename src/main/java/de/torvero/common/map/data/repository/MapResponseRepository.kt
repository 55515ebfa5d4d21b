/*
 * Declares a suspending fetch of map objects for a request, with the outcome wrapped in Result.
 */
package de.torvero.common.map.data.repository

import de.torvero.common.map.data.entity.MapRequest
import de.torvero.common.map.data.entity.MapResponse

interface MapResponseRepository {

    suspend fun mapObjects(request: MapRequest): Result<MapResponse>
}
