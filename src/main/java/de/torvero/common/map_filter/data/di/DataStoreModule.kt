/*
 * Creates the two DataStore files behind map filters and provides them as singletons. One file
 * holds the MapFilter list and the other a list of string IDs for unchecked filters. Both are
 * qualified with @MapFilters, so Dagger tells them apart only by their DataStore type.
 */
package de.torvero.common.map_filter.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.di.MapFilters
import de.torvero.common.map_filter.data.data_store.MapFilterIdsSerializer
import de.torvero.common.map_filter.data.data_store.MapFiltersSerializer
import de.torvero.common.map_filter.data.entity.MapFilter
import javax.inject.Singleton

@Module
class DataStoreModule {

    /**
     * Changing fileName points at a different file, which starts empty because DataStore uses the
     * serializer's defaultValue when no file exists.
     */
    private val Context.mapFiltersDataStore: DataStore<List<MapFilter>> by dataStore(
        fileName = "map_filters_v1",
        serializer = MapFiltersSerializer()
    )

    private val Context.mapFiltersUnselectedDataStore: DataStore<List<String>> by dataStore(
        fileName = "unchecked_map_filters_v1",
        serializer = MapFilterIdsSerializer()
    )

    @MapFilters
    @Provides
    @Singleton
    fun provideMapFiltersDataStore(@ApplicationContext context: Context): DataStore<List<MapFilter>> {
        return context.mapFiltersDataStore
    }

    @MapFilters
    @Provides
    @Singleton
    fun provideMapFilterIdsUnselectedDataStore(@ApplicationContext context: Context): DataStore<List<String>> {
        return context.mapFiltersUnselectedDataStore
    }

}
