/*
 * Builds the singleton DataStore for RouteSettings and binds the settings repositories. The
 * default settings from DefaultRouteSettingsRepository are passed both to the serializer and to
 * the migration that runs before the store's first read. This creates a dependency order: the
 * default-settings binding must resolve before the DataStore is created.
 */
package de.torvero.route.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.data.migration.RouteSettingsMigration
import de.torvero.route.data.repository.DefaultRouteSettingsRepository
import de.torvero.route.data.repository.DefaultRouteSettingsRepositoryImpl
import de.torvero.route.data.repository.RouteSettingsRepository
import de.torvero.route.data.repository.RouteSettingsRepositoryImpl
import de.torvero.route.data.serializer.RouteSettingsSerializer
import javax.inject.Singleton

@Module
class RouteSettingsDataModule {

    @Provides
    @Singleton
    internal fun provideRouteSettingsDataStore(
        @ApplicationContext context: Context,
        defaultRouteSettingsRepository: DefaultRouteSettingsRepository
    ): DataStore<RouteSettings> {
        // defaultSetting() is called separately for the serializer and for the migration, so each
        // receives its own result from that call.
        return DataStoreFactory.create(
            serializer = RouteSettingsSerializer(defaultRouteSettingsRepository.defaultSetting()),
            migrations = listOf(
                RouteSettingsMigration(
                    context,
                    defaultRouteSettingsRepository.defaultSetting()
                )
            ),
            produceFile = { context.dataStoreFile("route_settings_v2") },
        )
    }

    @Provides
    @Singleton
    fun provideRouteSettingsRepository(impl: RouteSettingsRepositoryImpl): RouteSettingsRepository {
        return impl
    }

    @Provides
    @Singleton
    fun provideDefaultRouteSettingsRepository(impl: DefaultRouteSettingsRepositoryImpl): DefaultRouteSettingsRepository {
        return impl
    }
}
