/*
 * Stores a successful route state in the repository's earlierLaterResult, the base that
 * EarlierLaterCollector reads and merges new pages into.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute.ModalType

class FetchRoutesStateHandler(
    private val modalType: ModalType,
    private val repository: RouteRepositoryImpl
) {
    
    suspend operator fun invoke(pair: Pair<ModalType, State<RoutesResponse>>) {
        // Only OEPNV states that have data and no error are stored; anything else is dropped.
        if (pair.second.data != null &&
            !pair.second.isError &&
            modalType == ModalType.OEPNV
        ) {
            repository.earlierLaterResult.getValue(modalType).emit(pair.second)
        }
    }
}
