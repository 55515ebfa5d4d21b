/*
 * Dagger module that binds each map repository interface to its implementation class. Every
 * provider takes the implementation as an injected parameter and returns it as the interface type,
 * so consumers depend only on the interface while Dagger constructs the implementation.
 */
package de.torvero.common.map.di

import dagger.Module
import dagger.Provides
import de.torvero.common.map.data.repository.DisplayResolutionRepository
import de.torvero.common.map.data.repository.DisplayResolutionRepositoryImpl
import de.torvero.common.map.data.repository.MapObjectDetailsRepository
import de.torvero.common.map.data.repository.MapObjectDetailsRepositoryImpl
import de.torvero.common.map.data.repository.MapResponseRepository
import de.torvero.common.map.data.repository.MapResponseRepositoryImpl
import de.torvero.common.map.data.repository.SettingRepository
import de.torvero.common.map.data.repository.SettingRepositoryImpl

@Module
class DataModule {

    /**
     * The providers carry no scope annotation, so whether callers share one instance depends on
     * how each implementation class itself is bound.
     */
    @Provides
    fun providesSettingRepository(
        impl: SettingRepositoryImpl
    ): SettingRepository {
        return impl
    }

    @Provides
    fun providesDisplayResolutionRepository(
        impl: DisplayResolutionRepositoryImpl
    ): DisplayResolutionRepository {
        return impl
    }

    @Provides
    fun providesMapResponseRepository(
        impl: MapResponseRepositoryImpl
    ): MapResponseRepository {
        return impl
    }

    @Provides
    fun providesMapObjectDetailsRepository(
        impl: MapObjectDetailsRepositoryImpl
    ): MapObjectDetailsRepository {
        return impl
    }
}
