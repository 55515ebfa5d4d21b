/*
 * Renders a location through the map delegate, passing the padding array given at construction on
 * every call.
 */
package de.torvero.multi_modal

import android.location.Location
import de.torvero.map.core.delegate.MapDelegate

internal class LocationRenderer (
    private val mapDelegate: MapDelegate,
    private val padding: DoubleArray
) {
    suspend operator fun invoke(location: Location) = mapDelegate.renderLocation(location, padding)
}
