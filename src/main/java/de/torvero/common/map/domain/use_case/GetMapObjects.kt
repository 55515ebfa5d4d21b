/*
 * Use case contract for map objects: state() exposes a flow of response results, while suspending
 * update overloads take a new visible region or filter list.
 */
package de.torvero.common.map.domain.use_case

import de.torvero.common.map.data.entity.MapResponse
import de.torvero.common.map.domain.entity.MapRegion
import de.torvero.common.map_filter.data.entity.MapFilter
import kotlinx.coroutines.flow.Flow

interface GetMapObjects {

    fun state(): Flow<Result<MapResponse>>

    suspend fun update(region: MapRegion)

    suspend fun update(filter: List<MapFilter>)
}
