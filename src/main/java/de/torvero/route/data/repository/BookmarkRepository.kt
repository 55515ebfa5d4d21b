/*
 * Declares a stream of the single bookmarked route, or null, and a call that replaces it.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.Route
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {
    fun bookmark(): Flow<Route?>
    suspend fun save(route: Route?)
}
