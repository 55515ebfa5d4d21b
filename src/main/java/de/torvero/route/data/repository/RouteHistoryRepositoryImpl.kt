/*
 * Keeps the route history through the same route DAO that holds favourites. Adding a route either
 * refreshes a matching stored row or inserts a new row marked as used. history() pairs each row
 * with its favourite flag. clear() removes the used mark from used favourites and then deletes the
 * history.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.database.dao.RouteEntityDao
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.findRouteEntity
import de.torvero.route.data.util.toRouteEntity
import de.torvero.route.data.util.toSectionedRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RouteHistoryRepositoryImpl @Inject constructor(
    private val dao: RouteEntityDao,
) : RouteHistoryRepository {
    override suspend fun addHistory(route: SectionedRoute) {
        // Routes missing either end are dropped silently and never reach the history.
        if (route.origin == null || route.destination == null) return
        val entity = route.toRouteEntity()
        // A matching stored row (a favourite or one in the history) only gets its last-used time
        // refreshed, so repeating a route never adds a second row.
        val existing = (dao.getFavorites() + dao.getHistory().first()).findRouteEntity(entity)
        if (existing == null) {
            val copy = entity.copy(isUsed = true, modifiedLastUsedAt = System.currentTimeMillis())
            dao.UpsertRoute(copy)
        } else {
            dao.updateUsedById(existing.entityId, System.currentTimeMillis())
        }
    }

    override fun history(): Flow<List<Pair<SectionedRoute, Boolean>>> =
        dao.getHistory()
            .map { history ->
                history.map { it.toSectionedRoute() to it.isFavorite }
            }.catch { emit(emptyList()) }

    override suspend fun clear() {
        val items = dao.getFavorites()

        // Favourites that were used keep their row, and only their used flag is cleared. This
        // happens before deleteAllHistory runs.
        val updated = items.filter { it.isUsed }.map { it.copy(isUsed = false) }
        dao.upsertFavorites(updated)

        dao.deleteAllHistory()
    }
}
