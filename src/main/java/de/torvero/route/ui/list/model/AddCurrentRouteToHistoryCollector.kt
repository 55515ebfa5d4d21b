package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class that represents a [FlowCollector] for the current route.
 *
 * @param viewModel The [RoutesListViewModel] responsible for managing the UI state.
 */
internal class AddCurrentRouteToHistoryCollector(private val viewModel: RoutesListViewModel) :
    FlowCollector<SectionedRoute> {

    /**
     * Adds the current route to the route history.
     *
     * @param route The current [SectionedRoute] to be added to the route history.
     */
    override suspend fun emit(route: SectionedRoute) =
        viewModel.addRouteHistory.invoke(route)
}
