/*
 * Turns a throwable into an error state paired with a fixed modal type and emits it to the given
 * collector, so a failure reaches consumers as an item.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.FlowCollector

class FetchRoutesErrorHandler(
    private val modalType: ModalType
) {
    
    suspend operator fun invoke(
        collector: FlowCollector<Pair<ModalType, State<RoutesResponse>>>, e: Throwable
    ) {
        collector.emit(modalType to State.error(e))
    }
}
