/*
 * Copies each received route configuration into the view model's origin, via, destination, date
 * and departure fields, then reloads all routes when an origin or destination is set.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.toDate
import kotlinx.coroutines.flow.FlowCollector

internal class RouteConfigChangesCollector(
    private val model: RoutesListViewModel
) : FlowCollector<SectionedRoute> {
    override suspend fun emit(value: SectionedRoute) {

        model._origin.value = value.origin
        model._via.value = value.via
        model._destination.value = value.destination
        model._date.value = value.date?.date?.toDate()
        // A missing date or date type counts as departure.
        model._isDepartureTime.value = value.date?.type?.let {
            it == SectionedRoute.Date.DateType.DEPARTURE
        } ?: true

        if ((value.origin != null) || value.destination != null) {
            model.reloadAll()
        }
    }
}
