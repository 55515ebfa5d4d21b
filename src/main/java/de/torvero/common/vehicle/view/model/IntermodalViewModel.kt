/*
 * Holds the current route for as long as this ViewModel lives.
 */
package de.torvero.common.vehicle.view.model

import androidx.lifecycle.ViewModel
import de.torvero.common.data.entity.Route
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class IntermodalViewModel @Inject constructor() : ViewModel() {
    private val _routeDetails = MutableStateFlow<Route?>(null)

    fun routeDetails(): Route? = _routeDetails.value

    fun setRouteDetails(route: Route) {
        // A route without a bikeItem clears the stored value to null instead of being ignored, so
        // routeDetails then returns null.
        this._routeDetails.value = route.takeIf { it.bikeItem != null }
    }
}
