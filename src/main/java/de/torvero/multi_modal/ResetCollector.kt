/*
 * Clears the view model whenever a Unit is emitted, because the value carries no data.
 */
package de.torvero.multi_modal

import kotlinx.coroutines.flow.FlowCollector

internal class ResetCollector(
    private val viewModel: MapViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.clear()
    }
}
