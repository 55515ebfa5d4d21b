package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.Flow

/**
 * A class that represents a lambda for loading routes for a later occurrence.
 *
 * @param viewModel The RoutesListViewModel responsible for managing the UI state.
 */
internal class LaterLoadLambda(private val viewModel: RoutesListViewModel) :
    suspend (ModalType) -> Flow<Pair<ModalType, State<RoutesResponse>>> {

    /**
     * Loads routes for a specific modal type and returns a Flow of the loading state and routes.
     *
     * @param type The ModalType for which to load the routes.
     * @return A Flow of a Pair containing the ModalType and the State of the loading operation, including the loaded routes.
     */
    override suspend fun invoke(type: ModalType): Flow<Pair<ModalType, State<RoutesResponse>>> =
        viewModel.routeRepository.later(type)
}
