/*
 * Creates MapIconCacheImpl objects, which need no dependencies. get builds a new one on each call,
 * while the factory itself is one shared instance kept lazily in InstanceHolder.
 */
package de.torvero.common.map_icon.data.repository;

import dagger.internal.Factory;

public final class MapIconCacheImpl_Factory implements Factory<MapIconCacheImpl> {
  @Override
  public MapIconCacheImpl get() {
    return newInstance();
  }

  public static MapIconCacheImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapIconCacheImpl newInstance() {
    return new MapIconCacheImpl();
  }

  private static final class InstanceHolder {
    static final MapIconCacheImpl_Factory INSTANCE = new MapIconCacheImpl_Factory();
  }
}
