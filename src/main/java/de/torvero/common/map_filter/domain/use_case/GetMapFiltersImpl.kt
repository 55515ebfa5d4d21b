/*
 * Delegates straight to the DataStore repository's filter stream with no mapping, so its
 * emissions, errors and completion match that flow exactly.
 */
package de.torvero.common.map_filter.domain.use_case

import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.data.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMapFiltersImpl @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
) : GetMapFilters {

    override fun invoke(): Flow<List<MapFilter>> = dataStoreRepository.filter()

}
