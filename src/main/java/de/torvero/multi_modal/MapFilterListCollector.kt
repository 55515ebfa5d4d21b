/*
 * Reduces each emitted list of filter and selection pairs to the selected filters, extends that
 * list through the view model's addPoi, and forwards the result.
 */
package de.torvero.multi_modal

import de.torvero.common.map_filter.data.entity.MapFilter

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal class MapFilterListCollector(
    private val collector: FlowCollector<List<MapFilter>>,
    private val model: MapViewModel,
) : FlowCollector<List<Pair<MapFilter, Boolean>>> {

    override suspend fun emit(value: List<Pair<MapFilter, Boolean>>) {
        val filters = value.filter { it.second }.map { it.first }
        collector.emit(with(model) { filters.addPoi() })
    }
}
