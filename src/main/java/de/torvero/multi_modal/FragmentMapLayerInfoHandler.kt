/*
 * Suspending callable that hands a MapLayer to the fragment's renderMapLayerInfo and returns
 * whatever that returns.
 */
package de.torvero.multi_modal

import de.torvero.map.core.model.MapLayer

private class FragmentMapLayerInfoHandler(
    private val fragment: MultiModalMapFragment
) {
    suspend operator fun invoke(layer: MapLayer) = fragment.renderMapLayerInfo(layer)
}
