/*
 * Forwards a MapDelegate to the fragment's onMapReady synchronously; unlike the intent and error
 * handlers, invoke does not suspend.
 */
package de.torvero.multi_modal

import de.torvero.map.core.delegate.MapDelegate

private class FragmentMapReadyHandler (
    private val fragment: MultiModalMapFragment
) {
    operator fun invoke(delegate: MapDelegate) = fragment.onMapReady(delegate)
}
