/*
 * Declares saving a MapFilter list and observing the stored list as a Flow.
 */
package de.torvero.common.map_filter.data.repository

import de.torvero.common.map_filter.data.entity.MapFilter
import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {
    suspend fun save(data: List<MapFilter>)
    fun filter(): Flow<List<MapFilter>>
}
