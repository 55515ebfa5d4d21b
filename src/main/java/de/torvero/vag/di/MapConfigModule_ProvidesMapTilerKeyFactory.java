/*
 * Yields a String by calling providesMapTilerKey on the held MapConfigModule whenever get() is
 * invoked.
 */
package de.torvero.vag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapConfigModule_ProvidesMapTilerKeyFactory implements Factory<String> {
  private final MapConfigModule module;

  public MapConfigModule_ProvidesMapTilerKeyFactory(MapConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesMapTilerKey(module);
  }

  public static MapConfigModule_ProvidesMapTilerKeyFactory create(MapConfigModule module) {
    return new MapConfigModule_ProvidesMapTilerKeyFactory(module);
  }

  public static String providesMapTilerKey(MapConfigModule instance) {
    // A null key from the module causes a NullPointerException here rather than reaching any
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesMapTilerKey());
  }
}
