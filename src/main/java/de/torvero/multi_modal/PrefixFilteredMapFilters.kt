/*
 * Wraps a map filter flow so each emitted list keeps only the filters whose id starts with the
 * prefix.
 */
package de.torvero.multi_modal

import de.torvero.common.map_filter.data.entity.MapFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefixFilteredMapFilters(
    private val upstream: Flow<List<MapFilter>>,
    private val prefix: String,
) : Flow<List<MapFilter>> {
    /**
     * Each collect starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<MapFilter>>) {
        upstream.collect(PrefixFilteringCollector(collector, prefix))
    }
}
