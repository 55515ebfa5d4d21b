/*
 * Adapts a RoutesResponse flow into idle states paired with a modal type by collecting the source
 * through GetRoutesCollector.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetRoutesFlow(
    private val source: Flow<RoutesResponse>,
    private val modalType: ModalType,
    private val repository: RouteRepositoryImpl
) : Flow<Pair<ModalType, State<RoutesResponse>>> {

    override suspend fun collect(collector: FlowCollector<Pair<ModalType, State<RoutesResponse>>>) {
        // Each collector starts its own collection of source, with its own GetRoutesCollector.
        source.collect(GetRoutesCollector(collector, modalType, repository))
    }
}
