/*
 * Writes a modal-type/state pair into that type's earlier/later holder, the same holder that
 * EarlierLaterLoading and EarlierLaterMapCollector read.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute

/**
 * Stores successful results that carry data.
 */
internal class EarlierLaterStore(
    private val repository: RouteRepositoryImpl,
) : suspend (Pair<SectionedRoute.ModalType, State<RoutesResponse>>) -> Unit {

    override suspend fun invoke(pair: Pair<SectionedRoute.ModalType, State<RoutesResponse>>) {
        val res = pair.second
        // Both checks must pass: a state with null data is skipped, and so is one with data but
        // isError set.
        if (res.data != null) {
            if (!res.isError) {
                repository.earlierLaterResult.getValue(pair.first).emit(pair.second)
            }
        }
    }

}
