/*
 * Flow that runs a RoutesResponse source through EarlierLaterCollector, which turns each response
 * into a merged earlier or later state.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EarlierLaterFlow(
    private val source: Flow<RoutesResponse>,
    private val repository: RouteRepositoryImpl,
    private val modalType: ModalType,
    private val later: Boolean
) : Flow<Pair<ModalType, State<RoutesResponse>>> {

    override suspend fun collect(collector: FlowCollector<Pair<ModalType, State<RoutesResponse>>>) {
        // Each collect call collects source again, through a new EarlierLaterCollector that wraps
        // the caller's collector.
        source.collect(EarlierLaterCollector(collector, repository, modalType, later))
    }
}
