/*
 * Writes the new location to the repository for whichever route ends are marked as the current
 * location; the two checks are independent, so both ends may change.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.isCurrentLocation

internal class LocationChangeHandler(
    private val route: SectionedRoute,
    private val model: RoutesListViewModel,
) {
    suspend operator fun invoke(location: SectionedRoute.Location) {
        if (route.origin.isCurrentLocation()) model.routeRepository.changeOrigin(location)
        if (route.destination.isCurrentLocation()) model.routeRepository.changeDestination(location)
    }
}
