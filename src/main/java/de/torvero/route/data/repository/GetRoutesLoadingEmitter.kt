/*
 * Emits a loading state paired with the modal type set at construction, so the collector can mark
 * that one mode as in progress.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

class GetRoutesLoadingEmitter(private val modalType: SectionedRoute.ModalType
) {

    suspend fun emitTo(collector: FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>) {
        collector.emit(modalType to State.loading())
    }
}
