/*
 * Contract for a Flow that pairs each selectable map filter with whether it is checked.
 */
package de.torvero.common.map_filter.domain.use_case

import de.torvero.common.map_filter.data.entity.MapFilter
import kotlinx.coroutines.flow.Flow

interface GetMapFiltersSelection {
    operator fun invoke(): Flow<List<Pair<MapFilter, Boolean>>>
}
