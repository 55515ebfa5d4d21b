/*
 * Implements the add-to-history use case by passing the route unchanged to the history
 * repository's addHistory, with no filtering.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.route.data.repository.RouteHistoryRepository
import javax.inject.Inject

class AddRouteHistoryImp @Inject constructor(
    private val routeHistoryRepository: RouteHistoryRepository,
) : AddRouteHistory {

    /**
     * Suspends until the repository call returns, and repository failures reach the caller.
     */
    override suspend operator fun invoke(route: SectionedRoute) {
        routeHistoryRepository.addHistory(route)
    }
}
