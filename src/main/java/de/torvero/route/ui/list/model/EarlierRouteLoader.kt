/*
 * Fetches earlier routes for a modal type by delegating to the view model's route repository.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute

internal class EarlierRouteLoader(
    private val model: RoutesListViewModel,
) {
    suspend operator fun invoke(type: SectionedRoute.ModalType) = model.routeRepository.earlier(type)
}
