/*
 * Forwards every location update from a source flow into the view model's current-location flow.
 */
package de.torvero.multi_modal

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

private class CurrentLocationCollector(
    private val model: MapViewModel,
) : FlowCollector<Location> {

    override suspend fun emit(value: Location) {
        model._currentLocation.emit(value)
    }
}
