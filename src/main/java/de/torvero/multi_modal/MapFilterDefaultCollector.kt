/*
 * Relays each boolean it receives, unchanged, into the view model's map-filter-default-settings
 * flow.
 */
package de.torvero.multi_modal

import kotlinx.coroutines.flow.FlowCollector

internal class MapFilterDefaultCollector(
    private val viewModel: MapViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._isMapFilterDefaultSettings.emit(value)
    }
}
