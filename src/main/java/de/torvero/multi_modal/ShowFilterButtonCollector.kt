/*
 * Forwards each boolean from a source flow into the view model's show-filter-button flow.
 */
package de.torvero.multi_modal

import kotlinx.coroutines.flow.FlowCollector

private class ShowFilterButtonCollector(
    private val model: MapViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        model._showFilterButton.emit(value)
    }
}
