/*
 * Keeps the bookmark in a DataStore as a list of zero or one route. Reading emits the first
 * element of that list and clears the store once that route's arrival date passes the
 * isMoreThan45MinutesFromNow check.
 */
package de.torvero.route.data.repository

import androidx.datastore.core.DataStore
import de.torvero.common.data.entity.Route
import de.torvero.common.data.util.isMoreThan45MinutesFromNow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class BookmarkRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<List<Route>>,
) : BookmarkRepository {
    override suspend fun save(route: Route?) {
        dataStore.updateData {
            // A null route empties the list, so bookmark then emits null.
            route?.let { listOf(it) } ?: emptyList()
        }
    }

    override fun bookmark(): Flow<Route?> = dataStore
        .data
        .map { it.firstOrNull() }
        .onEach {
            it?.apply {
                // Clearing writes to the store, so the flow then emits null after this route.
                if (arrivalDate.isMoreThan45MinutesFromNow()) save(null)
            }
        }
}
