/*
 * Supplies the MapIconCache interface by passing a MapIconCacheImpl from its provider to
 * CacheModule.providesMapIconCache, which decides what object is returned. The module instance is
 * stored because providesMapIconCache is an instance method. Both create overloads end in the same
 * constructor, the javax.inject one after adapting the provider.
 */
package de.torvero.common.map_icon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_icon.data.repository.MapIconCache;
import de.torvero.common.map_icon.data.repository.MapIconCacheImpl;

public final class CacheModule_ProvidesMapIconCacheFactory implements Factory<MapIconCache> {
  private final CacheModule module;

  private final Provider<MapIconCacheImpl> implProvider;

  public CacheModule_ProvidesMapIconCacheFactory(CacheModule module,
      Provider<MapIconCacheImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MapIconCache get() {
    return providesMapIconCache(module, implProvider.get());
  }

  public static CacheModule_ProvidesMapIconCacheFactory create(CacheModule module,
      javax.inject.Provider<MapIconCacheImpl> implProvider) {
    return new CacheModule_ProvidesMapIconCacheFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static CacheModule_ProvidesMapIconCacheFactory create(CacheModule module,
      Provider<MapIconCacheImpl> implProvider) {
    return new CacheModule_ProvidesMapIconCacheFactory(module, implProvider);
  }

  public static MapIconCache providesMapIconCache(CacheModule instance, MapIconCacheImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing cache fails here, where it is provided, rather than at a later use.
    return Preconditions.checkNotNullFromProvides(instance.providesMapIconCache(impl));
  }
}
