/*
 * Non-suspending callable that passes a MapDelegate to the fragment's initMap and returns its
 * result.
 */
package de.torvero.multi_modal

import de.torvero.map.core.delegate.MapDelegate

private class FragmentMapInitializer (
    private val fragment: MultiModalMapFragment
) {
    operator fun invoke(delegate: MapDelegate) = fragment.initMap(delegate)
}
