/*
 * Exposes the history repository's flow directly, with no mapping of the route and Boolean pairs.
 */
package de.torvero.route.domain.use_case

import de.torvero.route.data.repository.RouteHistoryRepository
import javax.inject.Inject

class GetRouteHistoriesImp @Inject constructor(
    private val routeHistoryRepository: RouteHistoryRepository,
) : GetRouteHistories {

    /**
     * The return type is inferred from history(), so it must stay compatible with the interface's
     * declared type.
     */
    override operator fun invoke() = routeHistoryRepository.history()

}
