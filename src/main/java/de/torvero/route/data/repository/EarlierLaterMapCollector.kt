package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each trigger to the current earlier/later result.
 */
internal class EarlierLaterMapCollector(
    private val downstream: FlowCollector<State<RoutesResponse>?>,
    private val repository: RouteRepositoryImpl,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The trigger value is ignored; the currently stored result, possibly null, is emitted
        // each time.
        val res = repository.earlierLaterResult.value
        downstream.emit(res)
    }
}
