/*
 * Exposes the favourite-routes flow straight from the favourite repository. Ordering and
 * duplicates are whatever that repository emits.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.route.data.repository.RouteFavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetFavoriteRoutesImp @Inject constructor(
    private val routeFavoriteRepository: RouteFavoriteRepository,
) : GetFavoriteRoutes {

    override operator fun invoke(): Flow<List<SectionedRoute>> = routeFavoriteRepository.favoriteRoutes()

}
