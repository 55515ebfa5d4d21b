package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.ModalType
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

class GetRoutesCollector(
    private val downstream: FlowCollector<Pair<ModalType, State<RoutesResponse>>>,
    private val modalType: ModalType,

    private val repository: RouteRepositoryImpl
) : FlowCollector<RoutesResponse> {

    /**
     * Sorted by departure date but not run through prepareResponse, unlike the earlier/later path;
     * always emitted as idle.
     */
    override suspend fun emit(value: RoutesResponse) {
        downstream.emit(
            modalType to
                    State.idle(with(repository) { value.sortWithDepatureDate() })
        )
    }

    /**
     * Emits exactly one response per call; errors from the api or prepareResponse propagate to the
     * caller and nothing is emitted.
     */
    suspend fun emitTo(config: SectionedRoute, collector: FlowCollector<RoutesResponse>) {
        // Missing values default to departing now by public transport
        val date = config.date ?: SectionedRoute.Date(SectionedRoute.Date.DateType.DEPARTURE, LocalDateTime.now())
        val modalType = config.modalType ?: ModalType.OEPNV
        // The defaults go into a copy, so the caller's config keeps its null fields.
        val routeConfig = config.copy(date = date, modalType = modalType)
        val result = repository.api.getRoutes(routeConfig)
        val response = with(repository) { result.prepareResponse() }
        collector.emit(response)
    }
}
