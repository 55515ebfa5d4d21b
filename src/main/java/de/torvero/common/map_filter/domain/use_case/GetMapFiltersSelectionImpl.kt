/*
 * Pairs each filter except the one with id "poi" with a checked flag, where checked means its id
 * is absent from the stored unchecked ids.
 */
package de.torvero.common.map_filter.domain.use_case

import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.data.repository.UncheckedRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class GetMapFiltersSelectionImpl @Inject constructor(
    private val getMapFilters: GetMapFilters,
    private val uncheckedRepository: UncheckedRepository,
) : GetMapFiltersSelection {
    override fun invoke(): Flow<List<Pair<MapFilter, Boolean>>> = getMapFilters()
        .map { filters ->
            // the "poi" filter is not offered for selection
            filters.filter { it.id != "poi" }
        }.flatMapConcat { filters ->
            uncheckedRepository.uncheckedFilters()
                .take(1)
                .map { unchecked ->
                    filters.map { it to !unchecked.contains(it.id) }
                }
        }
}
