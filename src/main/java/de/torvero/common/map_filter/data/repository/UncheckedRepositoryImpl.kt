/*
 * Persists and streams a string list through an injected DataStore.
 */
package de.torvero.common.map_filter.data.repository

import androidx.datastore.core.DataStore
import de.torvero.common.di.MapFilters
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class UncheckedRepositoryImpl @Inject constructor(
    @MapFilters
    private val dataStore: DataStore<List<String>>
) : UncheckedRepository {

    override suspend fun save(data: List<String>) {
        // The current value is discarded, so each save overwrites the whole list.
        dataStore.updateData {
            data
        }
    }

    override fun uncheckedFilters(): Flow<List<String>> = dataStore.data.catch { e ->
        Timber.e(e)
        // A failed read becomes one empty list, after which the flow completes.
        emit(emptyList())
    }
}
