/*
 * Use-case contract that exposes the list of map filters as a Flow.
 */
package de.torvero.common.map_filter.domain.use_case

import de.torvero.common.map_filter.data.entity.MapFilter
import kotlinx.coroutines.flow.Flow

interface GetMapFilters {
    operator fun invoke(): Flow<List<MapFilter>>
}
