/*
 * Turns a flow of filter and selection pairs into a flow of selected filters. Every collection
 * collects the source again through MapFilterListCollector.
 */
package de.torvero.multi_modal

import de.torvero.common.map_filter.data.entity.MapFilter

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapFilterListFlow(
    private val source: Flow<List<Pair<MapFilter, Boolean>>>,
    private val model: MapViewModel,
) : Flow<List<MapFilter>> {

    override suspend fun collect(collector: FlowCollector<List<MapFilter>>) {
        source.collect(MapFilterListCollector(collector, model))
    }
}
