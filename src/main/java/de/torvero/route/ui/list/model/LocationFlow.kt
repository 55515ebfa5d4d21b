/*
 * A cold flow that turns Android location updates into current-location route points by collecting
 * the source through LocationCollector on each collect call.
 */
package de.torvero.route.ui.list.model

import android.location.Location
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFlow(
    private val source: Flow<Location>,
) : Flow<SectionedRoute.Location> {
    override suspend fun collect(collector: FlowCollector<SectionedRoute.Location>) {
        source.collect(LocationCollector(collector))
    }
}
