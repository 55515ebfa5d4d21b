/*
 * Persists and streams the MapFilter list through an injected DataStore.
 */
package de.torvero.common.map_filter.data.repository

import androidx.datastore.core.DataStore
import de.torvero.common.di.MapFilters
import de.torvero.common.map_filter.data.entity.MapFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class DataStoreRepositoryImpl @Inject constructor(
    @MapFilters
    private val dataStore: DataStore<List<MapFilter>>
) : DataStoreRepository {

    override suspend fun save(data: List<MapFilter>) {
        // The transform ignores the current value, so each save replaces the stored list whole.
        dataStore.updateData {
            data
        }
    }

    override fun filter(): Flow<List<MapFilter>> = dataStore.data.catch { e ->
        Timber.e(e)
        // On a read error the flow logs it, emits one empty list, then completes.
        emit(emptyList())
    }
}
