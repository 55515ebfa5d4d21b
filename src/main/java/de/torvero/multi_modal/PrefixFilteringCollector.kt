package de.torvero.multi_modal

import de.torvero.common.map_filter.data.entity.MapFilter
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the map filters whose id starts with the given prefix.
class PrefixFilteringCollector(
    private val downstream: FlowCollector<List<MapFilter>>,
    private val prefix: String,
) : FlowCollector<List<MapFilter>> {
    /**
     * An empty list is still passed downstream when nothing matches, so collectors see the cleared
     * result.
     */
    override suspend fun emit(value: List<MapFilter>) {
        val filtered = value.filter { it.id.startsWith(prefix) }
        downstream.emit(filtered)
    }
}
