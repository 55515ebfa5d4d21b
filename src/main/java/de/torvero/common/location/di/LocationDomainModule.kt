package de.torvero.common.location.di

import dagger.Module
import dagger.Provides
import de.torvero.common.location.GetCurrentLocation
import de.torvero.common.location.GetCurrentLocationImpl

/**
 * The LocationDomainModule provides implementations of location-related interfaces.
 */
@Module
class LocationDomainModule {

    /**
     * Provides an instance of [GetCurrentLocation].
     */
    @Provides
    fun providesGetCurrentLocation(impl: GetCurrentLocationImpl): GetCurrentLocation {
        // Unscoped here, so instance reuse depends only on how GetCurrentLocationImpl itself is
        // scoped.
        return impl
    }
}
