package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class that represents a FlowCollector for rendering later routes and updating the UI state accordingly.
 *
 * @param viewModel The RoutesListViewModel responsible for managing the UI state.
 */
internal class LaterRenderResponseCollector(private val viewModel: RoutesListViewModel) :
    FlowCollector<Pair<ModalType, State<RoutesResponse>>> {

    /**
     * Renders the route response state and updates the UI state accordingly.
     *
     * @param modalUiState A pair containing the ModalType and the State of the loading operation, including the loaded routes.
     */
    override suspend fun emit(modalUiState: Pair<ModalType, State<RoutesResponse>>) =
        viewModel.renderRouteResponseState(modalUiState, resetData = false)
}
