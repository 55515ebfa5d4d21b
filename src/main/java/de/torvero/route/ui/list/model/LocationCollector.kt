/*
 * Casts each received value to an Android Location and emits a current-location route point built
 * from its latitude and longitude; any other value type throws ClassCastException.
 */
package de.torvero.route.ui.list.model

import android.location.Location
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector<T>(
    private val collector: FlowCollector<SectionedRoute.Location>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val coordinates = value as Location
        collector.emit(SectionedRoute.Location.currentLocation(coordinates.latitude, coordinates.longitude))
    }
}
