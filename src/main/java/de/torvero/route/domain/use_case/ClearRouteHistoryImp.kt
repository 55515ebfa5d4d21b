/*
 * Implements clearing of the route history with a single call to the history repository's clear.
 */
package de.torvero.route.domain.use_case

import de.torvero.route.data.repository.RouteHistoryRepository
import javax.inject.Inject

class ClearRouteHistoryImp @Inject constructor(
    private val routeHistoryRepository: RouteHistoryRepository,
) : ClearRouteHistory {

    override suspend operator fun invoke() {
        routeHistoryRepository.clear()
    }
}
