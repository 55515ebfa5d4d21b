/*
 * Emits the given throwable as an error state paired with the modal type set at construction, so
 * the collector can tell which mode failed.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

class GetRoutesErrorEmitter(private val modalType: SectionedRoute.ModalType
) {

    suspend fun emitTo(collector: FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>, e: Throwable) {
        collector.emit(modalType to State.error(e))
    }
}
