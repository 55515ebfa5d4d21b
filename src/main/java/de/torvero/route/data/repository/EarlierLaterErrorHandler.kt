/*
 * Matches the shape of a Flow.catch action for modal-type/state pairs: any thrown error becomes
 * one error State, tagged with the modal type given at construction and emitted downstream.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class EarlierLaterErrorHandler(
    private val modalType: SectionedRoute.ModalType,
) : suspend (
    FlowCollector<Pair<SectionedRoute.ModalType?, State<RoutesResponse>?>>,
    Throwable,
) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<SectionedRoute.ModalType?, State<RoutesResponse>?>>,
        e: Throwable,
    ) {
        val errorRes = Pair(
            /* first = */
            modalType,
            /* second = */ State.Companion.error<RoutesResponse>(e)
        )
        // Emitting the failure as a value, not rethrowing it, lets collectors see it per modal
        // type.
        collector.emit(errorRes)
    }
}
