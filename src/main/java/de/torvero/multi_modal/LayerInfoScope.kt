/*
 * Forwards each non-null map layer from the given flow into the view model's layer info, running
 * upstream work on the Default dispatcher.
 */
package de.torvero.multi_modal

import de.torvero.map.core.model.MapLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

internal class LayerInfoScope(
    private val flow: Flow<MapLayer?>,
    private val viewModel: MapViewModel
) {
    /**
     * Being a CoroutineScope extension inside this class, it can only be called with both
     * receivers in scope.
     */
    suspend fun CoroutineScope.execute() {
        val layers = flow
            .filterNotNull()
            .flowOn(Dispatchers.Default)

        // If a newer layer arrives while an emit is still pending, collectLatest cancels that
        // emit.
        layers.collectLatest { layer ->
            viewModel._layerInfo.emit(layer)
        }
    }
}
