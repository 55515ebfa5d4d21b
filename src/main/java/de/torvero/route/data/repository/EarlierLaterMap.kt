package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Unit trigger from the source into a snapshot of the repository's current
 * earlier/later result of the modal type.
 */
internal class EarlierLaterMap(
    private val source: Flow<Unit>,
    private val repository: RouteRepositoryImpl,
    private val modalType: SectionedRoute.ModalType,
) : Flow<State<RoutesResponse>?> {

    override suspend fun collect(collector: FlowCollector<State<RoutesResponse>?>) {
        source.collect(EarlierLaterMapCollector(collector, repository, modalType))
    }
}
