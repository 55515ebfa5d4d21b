/*
 * Despite the "Set" name, this use case delegates to the favourite repository's toggleFavorite
 * rather than assigning a fixed state.
 */
package de.torvero.route.domain.use_case

import de.torvero.common.data.entity.SectionedRoute
import de.torvero.route.data.repository.RouteFavoriteRepository
import javax.inject.Inject

class SetFavoriteRouteImp @Inject constructor(
    private val routeFavoriteRepository: RouteFavoriteRepository,
) : SetFavoriteRoute {

    override suspend operator fun invoke(route: SectionedRoute) {
        routeFavoriteRepository.toggleFavorite(route)
    }
}
