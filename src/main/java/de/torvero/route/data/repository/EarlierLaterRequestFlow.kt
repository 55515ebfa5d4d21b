/*
 * Acts as a flow builder block: one getMoreRoutes call with the fixed request body, emitting its
 * single response.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.RouteCommandPostRequest
import de.torvero.common.data.entity.RoutesResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EarlierLaterRequestFlow(
    private val repository: RouteRepositoryImpl,
    private val requestBody: RouteCommandPostRequest,
) : suspend (FlowCollector<RoutesResponse>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RoutesResponse>) {
        // Exceptions from the call propagate to the collector.
        collector.emit(repository.api.getMoreRoutes(requestBody))
    }
}
