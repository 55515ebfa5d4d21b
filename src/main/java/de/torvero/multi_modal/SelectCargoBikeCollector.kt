package de.torvero.multi_modal

import de.torvero.common.map_filter.data.entity.MapFilter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each filter list unchanged to the loader and keeps no state of its own.
 */
class SelectCargoBikeCollector(
    private val viewModel: MapViewModel,
) : FlowCollector<List<MapFilter>> {

    // Hands each new filter list to the map object loader.
    override suspend fun emit(value: List<MapFilter>) {
        viewModel.getMapObjects.update(value)
    }
}
