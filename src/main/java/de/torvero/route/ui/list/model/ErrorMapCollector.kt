/*
 * Turns each incoming modal type into a pair with an error state built from the single stored
 * throwable. It forwards that pair to the wrapped collector.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMapCollector(
    private val collector: FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>,
    private val throwable: Throwable
) : FlowCollector<SectionedRoute.ModalType> {

    override suspend fun emit(value: SectionedRoute.ModalType) {
        collector.emit(value to State.error(throwable))
    }
}
