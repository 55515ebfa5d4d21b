/*
 * Turns each page of earlier or later connections for one modal type into an idle state. It merges
 * the page into the result the repository already holds, and tells the repository when the page
 * has no routes.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.FlowCollector

class EarlierLaterCollector(
    private val downstream: FlowCollector<Pair<ModalType, State<RoutesResponse>>>,
    private val repository: RouteRepositoryImpl,
    private val modalType: ModalType,
    private val later: Boolean
) : FlowCollector<RoutesResponse> {

    override suspend fun emit(value: RoutesResponse) {
        // getValue throws if modalType has no entry; a missing value or missing data leaves
        // oldValue null.
        val oldValue = repository.earlierLaterResult.getValue(modalType).value?.data


        val expanded = with(repository) { value.prepareResponse().sortWithDepatureDate() }

        // No further connections found in the requested direction
        if (expanded.routes.isEmpty()) {
            repository.noEarlierLaterFlow.emit(Unit)
        }

        // Without earlier data the state carries null, so a first page alone is never shown.
        downstream.emit(
            modalType to
                    State.idle(oldValue?.let { with(repository) { it.mergeResponses(later, expanded) } })

        )
    }
}
