/*
 * Provides the string-keyed map of icon configurations as a DataStore under the MapIcons
 * qualifier, persisted through MapIconsSerializer in the map_icons_v2 file.
 */
package de.torvero.common.map_icon.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.di.MapIcons
import de.torvero.common.map.data.entity.Configuration
import javax.inject.Singleton

@Module
class DataStoreModule {

    /**
     * Singleton scoping on the provider below means this delegate is read once, so only one
     * DataStore is opened for this file.
     */
    private val Context.mapIconsDataStore by dataStore(
        fileName = "map_icons_v2",
        serializer = MapIconsSerializer()
    )

    @Singleton
    @Provides
    @MapIcons
    fun provideMapFiltersDataStore(
        @ApplicationContext context: Context,
    ): DataStore<Map<String, Configuration.Icon>> =
        context.mapIconsDataStore
}
