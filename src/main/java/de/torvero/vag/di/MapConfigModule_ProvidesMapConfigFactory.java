/*
 * Obtains MapConfig from the MapConfigModule it was created with, calling the module method again
 * on each get() call.
 */
package de.torvero.vag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvero.map.core.config.MapConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapConfigModule_ProvidesMapConfigFactory implements Factory<MapConfig> {
  private final MapConfigModule module;

  public MapConfigModule_ProvidesMapConfigFactory(MapConfigModule module) {
    this.module = module;
  }

  @Override
  public MapConfig get() {
    return providesMapConfig(module);
  }

  public static MapConfigModule_ProvidesMapConfigFactory create(MapConfigModule module) {
    return new MapConfigModule_ProvidesMapConfigFactory(module);
  }

  public static MapConfig providesMapConfig(MapConfigModule instance) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException. Non-null values
    // pass through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesMapConfig());
  }
}
