/*
 * Collector behind EarlierLaterMap: each Unit trigger is replaced by the repository's current
 * earlier/later state for one modal type, which may be null.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each trigger to the current earlier/later result of the modal type.
 */
internal class EarlierLaterMapCollector(
    private val downstream: FlowCollector<State<RoutesResponse>?>,
    private val repository: RouteRepositoryImpl,
    private val modalType: SectionedRoute.ModalType,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The holder is read at every emit, never cached, so each trigger yields the latest stored
        // state.
        downstream.emit(repository.earlierLaterResult.getValue(modalType).value)
    }
}
