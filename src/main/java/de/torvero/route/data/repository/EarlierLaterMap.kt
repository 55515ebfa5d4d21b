package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Unit trigger from the source into a snapshot of the repository's current
 * earlier/later result.
 */
internal class EarlierLaterMap(
    private val source: Flow<Unit>,
    private val repository: RouteRepositoryImpl,
) : Flow<State<RoutesResponse>?> {

    override suspend fun collect(collector: FlowCollector<State<RoutesResponse>?>) {
        source.collect(EarlierLaterMapCollector(collector, repository))
    }
}
