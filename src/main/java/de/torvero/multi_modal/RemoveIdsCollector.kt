/*
 * Each id is dropped from the view model's markers map, and the first element of its stored value
 * is removed.
 */
package de.torvero.multi_modal

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveIdsCollector(
    private val viewModel: MapViewModel,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Ids that are not in the map return null and are skipped.
        value.forEach { id ->
            viewModel.markers.remove(id)?.first?.remove()
        }
    }
}
