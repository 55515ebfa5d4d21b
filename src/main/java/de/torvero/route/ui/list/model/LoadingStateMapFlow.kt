/*
 * A cold flow that re-emits pairs of modal type and route state from a source flow, passing every
 * source value through a LoadingStateMapCollector built with the stored error.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateMapFlow(
    private val sourceFlow: Flow<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>,
    private val error: Throwable
) :
    Flow<Pair<SectionedRoute.ModalType, State<RoutesResponse>>> {
    override suspend fun collect(collector: FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>) {
        // Each collection gets its own wrapper, so separate collectors share only the error.
        sourceFlow.collect(LoadingStateMapCollector(collector, error))
    }
}
