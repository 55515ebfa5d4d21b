/*
 * Contract for favourite routes: a stream of sectioned routes, a suspending per-route toggle, and
 * syncing a list of route entities.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.database.entities.RouteEntity
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow

interface RouteFavoriteRepository {
    fun favoriteRoutes(): Flow<List<SectionedRoute>>
    suspend fun toggleFavorite(route: SectionedRoute)
    suspend fun syncToLocalDb(routes: List<RouteEntity>)
}
