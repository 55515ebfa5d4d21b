/*
 * Converts each navigation action from the delegate into an Android Location and publishes it to
 * the view model, suspending for as long as the delegate's flow keeps emitting.
 */
package de.torvero.multi_modal

import android.location.Location
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

internal class MultiModalNavigationScope(
    private val delegate: MultiModalNavigationDelegate,
    private val viewModel: MapViewModel
) {
    suspend fun CoroutineScope.execute() {
        // A new Location is built per action, with a fixed provider label and only latitude and
        // longitude set.
        delegate.pdkNavigationAction()
            .map { action ->
                Location(
                    "Pdk"
                ).also { location ->
                    location.latitude = action.lat.toDouble()
                    location.longitude = action.lng.toDouble()
                }
            }
            .collect { location ->
                viewModel._pdkLocation.emit(location)
            }
    }
}
