/*
 * Sorts each RoutesResponse with the repository's sortWithDepatureDate and emits it downstream as
 * an idle state paired with the modal type.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.FlowCollector

class GetRoutesCollector(
    private val downstream: FlowCollector<Pair<ModalType, State<RoutesResponse>>>,
    private val modalType: ModalType,

    private val repository: RouteRepositoryImpl
) : FlowCollector<RoutesResponse> {

    override suspend fun emit(value: RoutesResponse) {
        // Unlike EarlierLaterCollector, this step runs no prepareResponse and no merge, and it
        // sends no signal for empty responses.
        downstream.emit(
            modalType to
                    State.idle(with(repository) { value.sortWithDepatureDate() })
        )
    }

}
