package de.torvero.common.location.di

import dagger.Module
import dagger.Provides
import de.torvero.common.location.LocationRepository
import de.torvero.common.location.LocationRepositoryImpl
import javax.inject.Singleton

/**
 * This module is responsible for providing instances related to location services.
 * It provides an implementation of the LocationRepository interface.
 */
@Module
class LocationModule {

    /**
     * This method provides an instance of the LocationRepository interface.
     *
     * @param impl The concrete implementation of the LocationRepository interface.
     *             This parameter is provided by Dagger's dependency injection framework.
     *
     * @return Returns the provided LocationRepository.
     */
    @Provides
    @Singleton
    fun providesLocationRepository(impl: LocationRepositoryImpl): LocationRepository {
        // Scoped @Singleton, so every LocationRepository injection within the same component gets
        // one shared impl instance, and any state it holds is shared across callers.
        return impl
    }
}
