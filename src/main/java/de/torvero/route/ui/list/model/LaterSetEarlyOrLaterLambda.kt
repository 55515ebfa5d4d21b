package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class that represents a lambda for setting the early or later loading state.
 *
 * @param viewModel The RoutesListViewModel responsible for managing the UI state.
 */
internal class LaterSetEarlyOrLaterLambda(private val viewModel: RoutesListViewModel) :
    suspend (FlowCollector<Pair<ModalType, State<RoutesResponse>>>) -> Unit {

    /**
     * Sets the early or later loading state to true.
     *
     * @param collector The collector of the loaded routes flow; not used here.
     */
    override suspend fun invoke(collector: FlowCollector<Pair<ModalType, State<RoutesResponse>>>) =
        viewModel._isEarlyOrLaterLoading.emit(true)
}
