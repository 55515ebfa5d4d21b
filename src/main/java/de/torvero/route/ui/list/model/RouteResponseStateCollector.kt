/*
 * Hands each pair of modal type and route state, unchanged and in arrival order, to the view
 * model's renderRouteResponseState. The emitter waits until that call returns.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class RouteResponseStateCollector(
    private val viewModel: RoutesListViewModel
) : FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>> {

    override suspend fun emit(value: Pair<SectionedRoute.ModalType, State<RoutesResponse>>) {
        viewModel.renderRouteResponseState(value)
    }
}
