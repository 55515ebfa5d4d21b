/*
 * Matches the shape of an onStart action: it emits a loading State for the fixed modal type,
 * carrying the data held in the repository's earlier/later holder for that type.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class EarlierLaterLoading(
    private val modalType: SectionedRoute.ModalType,
    private val repository: RouteRepositoryImpl,
) : suspend (
    FlowCollector<Pair<SectionedRoute.ModalType?, State<RoutesResponse>?>>,
) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<SectionedRoute.ModalType?, State<RoutesResponse>?>>) {
        // Since value?.data is null while no result is held, the first load carries no data, and
        // later loads carry the previous response.
        collector.emit(
            Pair(
                modalType,
                State.Companion.loading(repository.earlierLaterResult.getValue(modalType).value?.data)
            )
        )
    }

}
