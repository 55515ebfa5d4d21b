/*
 * Exposes the repository's route fetch for one modal type as a callable object.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute

internal class ModalTypeRoutesFetcher(
    private val viewModel: RoutesListViewModel
) {

    operator fun invoke(type: SectionedRoute.ModalType) =
        viewModel.routeRepository.fetchRoutes(type)
}
