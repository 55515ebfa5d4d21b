/*
 * Provides the station data layer as singletons: remote, search, history and favourite
 * repositories, plus two `StationLocalProvider` instances. The two local providers share one type
 * and are told apart only by qualifier annotations. Repository implementations are built by Dagger
 * through their own injected constructors, so this module only binds interfaces to them.
 */
package de.torvero.station.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.station.data.provider.StationLocalProvider
import de.torvero.station.data.provider.StationLocalProviderImpl
import de.torvero.station.data.repository.StationFavoriteRepository
import de.torvero.station.data.repository.StationFavoriteRepositoryImpl
import de.torvero.station.data.repository.StationHistoryRepository
import de.torvero.station.data.repository.StationHistoryRepositoryImpl
import de.torvero.station.data.repository.StationRemoteRepository
import de.torvero.station.data.repository.StationRemoteRepositoryImpl
import de.torvero.station.data.repository.StationSearchRepository
import de.torvero.station.data.repository.StationSearchRepositoryImpl
import javax.inject.Singleton

@Module
class StationModule{

    @Provides
    @Singleton
    fun providesStationRemoteRepository(impl: StationRemoteRepositoryImpl): StationRemoteRepository = impl

    @Provides
    @Singleton
    fun providesStationSearchRepository(impl: StationSearchRepositoryImpl): StationSearchRepository = impl

    /**
     * Without this qualifier, Dagger would see two `StationLocalProvider` bindings of the same
     * type and report a duplicate binding.
     */
    @Provides
    @StationHistoryLocalProvider
    @Singleton
    fun providesStationHistoryLocalProvider(@ApplicationContext context: Context): StationLocalProvider {
        // The history and favourite providers differ only in the name string passed here; both use
        // the application context.
        return StationLocalProviderImpl(context, "history")
    }

    @Provides
    @StationFavouriteLocalProvider
    @Singleton
    fun providesStationFavouriteLocalProvider(@ApplicationContext context: Context): StationLocalProvider {
        // Inject with `@StationFavouriteLocalProvider` to receive this instance rather than the
        // history one.
        return StationLocalProviderImpl(context, "favorite")
    }

    @Provides
    @Singleton
    fun providesStationHistoryRepository(impl: StationHistoryRepositoryImpl): StationHistoryRepository = impl

    @Provides
    @Singleton
    fun providesStationFavouriteRepository(impl: StationFavoriteRepositoryImpl): StationFavoriteRepository = impl
}
