package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class RouteResponseStateRenderer(
    private val model: RoutesListViewModel,
) : FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>> {
    /**
     * Every response pair is rendered keeping the data already shown, unlike renders that pass
     * true.
     */
    override suspend fun emit(value: Pair<SectionedRoute.ModalType, State<RoutesResponse>>) {
       model.renderRouteResponseState(pair = value, resetData = false)
    }
}
