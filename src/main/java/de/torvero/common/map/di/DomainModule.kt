/*
 * Dagger module that exposes the map use cases through their interfaces; each provider returns the
 * injected implementation unchanged, so GetMapObjectsImpl satisfies GetMapObjects.
 */
package de.torvero.common.map.di

import dagger.Module
import dagger.Provides
import de.torvero.common.map.domain.use_case.GetMapObjectDetails
import de.torvero.common.map.domain.use_case.GetMapObjectDetailsImpl
import de.torvero.common.map.domain.use_case.GetMapObjects
import de.torvero.common.map.domain.use_case.GetMapObjectsImpl

@Module
class DomainModule {

    @Provides
    fun providesGetMapObjects(
        impl: GetMapObjectsImpl
    ): GetMapObjects {
        return impl
    }

    @Provides
    fun providesGetMapObjectDetails(
        impl: GetMapObjectDetailsImpl
    ): GetMapObjectDetails {
        return impl
    }
}
