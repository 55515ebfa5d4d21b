/*
 * Binds MapIconCache to MapIconCacheImpl as a singleton, so all consumers in the component share
 * one cache.
 */
package de.torvero.common.map_icon.di

import dagger.Module
import dagger.Provides
import de.torvero.common.map_icon.data.repository.MapIconCache
import de.torvero.common.map_icon.data.repository.MapIconCacheImpl
import javax.inject.Singleton

@Module
class CacheModule {

    @Provides
    @Singleton
    fun providesMapIconCache(impl: MapIconCacheImpl): MapIconCache = impl
}
