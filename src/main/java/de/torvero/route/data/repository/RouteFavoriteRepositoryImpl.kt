/*
 * Stores and reads favourite routes. Toggling a favourite and bulk syncing are handed to a shared
 * favourites delegate for route entities. The list of favourites is read straight from the DAO as
 * a flow and turned into sectioned routes.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.database.dao.RouteEntityDao
import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.toStationEntity
import de.torvero.common.di.RouteEntityFavoritesOperationsDelegate
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegate
import de.torvero.route.data.util.toSectionedRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class RouteFavoriteRepositoryImpl @Inject constructor(
    private val dao: RouteEntityDao,
    @RouteEntityFavoritesOperationsDelegate
    private val favoritesOperationsDelegate: FavoritesOperationsDelegate<RouteEntity>,
) : RouteFavoriteRepository {
    override suspend fun toggleFavorite(route: SectionedRoute) {
        // The entity handed to the delegate carries only the origin and destination stations.
        // Every other RouteEntity field takes its constructor default.
        val entity = route.toRouteEntity()
        favoritesOperationsDelegate.toggleFavorite(entity)
    }

    override suspend fun syncToLocalDb(routes: List<RouteEntity>) {
        favoritesOperationsDelegate.syncToLocalDb(routes)
    }


    /**
     * If the DAO flow fails, it is replaced by a single empty list, and the flow then completes
     * instead of retrying.
     */
    override fun favoriteRoutes(): Flow<List<SectionedRoute>> {
        return dao.getFavoritesFlow()
            .map { routes ->
                routes.map(RouteEntity::toSectionedRoute)
            }.catch { emit(emptyList()) }
    }

    private fun SectionedRoute.toRouteEntity(): RouteEntity {
        return RouteEntity(
            startStation = this.origin?.toStationEntity(),
            endStation = this.destination?.toStationEntity(),
        )
    }
}
