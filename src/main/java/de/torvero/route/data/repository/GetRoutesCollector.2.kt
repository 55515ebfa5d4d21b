/*
 * Completes a route request and emits one prepared response: defaults are filled in, the
 * repository's api fetches routes, and prepareResponse shapes them before they are emitted.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

class GetRoutesCollector(private val config: SectionedRoute,
                            private val repository: RouteRepositoryImpl
) {

    suspend fun emitTo(collector: FlowCollector<RoutesResponse>) {
        // Missing values default to departing now by public transport
        val date = config.date ?: SectionedRoute.Date(SectionedRoute.Date.DateType.DEPARTURE, LocalDateTime.now())
        val modalType = config.modalType ?: SectionedRoute.ModalType.OEPNV
        val routeConfig = config.copy(date = date, modalType = modalType)
        val result = repository.api.getRoutes(routeConfig)
        val response = repository.prepareResponse(result)
        collector.emit(response)
    }
}
