package de.torvero.multi_modal

import android.location.Location
import de.torvero.map.core.config.MapConfig
import de.torvero.map.core.delegate.MapDelegate

internal class LocationRendererAndReset (
    private val mapDelegate: MapDelegate,
    private val padding: DoubleArray,
    private val fragment: MultiModalMapFragment,
) {
    /**
     * The reset runs only after the suspending render returns, so a failed render leaves the PDK
     * location untouched.
     */
    suspend operator fun invoke(location: Location) {
        // zoom in to the buildings zoom level on the location
        mapDelegate.renderLocation(location, padding, MapConfig.SHOW_BUILDINGS_ZOOM_LEVEL)
        // reset the PDK location in the view model
        fragment.mapViewModel.resetPdkLocation()
    }
}
