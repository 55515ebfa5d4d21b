/*
 * Declares a lookup that streams a map object's details by id, wrapped in Result.
 */
package de.torvero.common.map.data.repository

import de.torvero.common.map.data.entity.MapObjectDetails
import kotlinx.coroutines.flow.Flow

interface MapObjectDetailsRepository {

    fun details(id: String): Flow<Result<MapObjectDetails>>
}
