package de.torvero.multi_modal

import android.location.Location
import de.torvero.common.navigation.entity.NavigationOption
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

internal class MultiModalNavigationScope(
    private val delegate: MultiModalNavigationDelegate,
    private val viewModel: MapViewModel
) {
    suspend fun CoroutineScope.execute() {
        val action = delegate.pdkNavigationAction()
        action
            .map { action ->
                val showPdkLocation = action as NavigationOption.PdkAction.ShowPdkLocation
                // The provider name only labels the Location; just latitude and longitude are set.
                val location = Location(
                    "Pdk"
                ).also { location ->
                    location.latitude = showPdkLocation.lat.toDouble()
                    location.longitude = showPdkLocation.lng.toDouble()
                }

                location
            }
            .collect { location ->
                viewModel._pdkLocation.emit(location)
            }
    }
}
