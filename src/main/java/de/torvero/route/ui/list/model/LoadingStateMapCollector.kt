package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateMapCollector(
    private val collector: FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>,
    private val error: Throwable
) : FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>> {

    /**
     * A loading state becomes an error state with the given error, keeping the data it carried;
     * every other state passes unchanged.
     */
    override suspend fun emit(value: Pair<SectionedRoute.ModalType, State<RoutesResponse>>) {
        val (type, state) = value
        collector.emit(type to if (state is State.Loading) State.error(state.data, error) else state)
    }
}
