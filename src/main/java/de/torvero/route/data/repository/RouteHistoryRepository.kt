/*
 * Contract for recording used routes, watching them with a favourite flag each, and clearing them.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.Flow

interface RouteHistoryRepository {
    suspend fun addHistory(route: SectionedRoute)
    fun history(): Flow<List<Pair<SectionedRoute, Boolean>>>
    suspend fun clear()
}
