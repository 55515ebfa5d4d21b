/*
 * Builds StationSearchRepositoryImpl instances, which need no dependencies, so one shared factory
 * serves every create() call while get() still constructs a new repository each time.
 */
package de.torvero.station.data.repository;

import dagger.internal.Factory;

public final class StationSearchRepositoryImpl_Factory implements Factory<StationSearchRepositoryImpl> {
  @Override
  public StationSearchRepositoryImpl get() {
    return newInstance();
  }

  public static StationSearchRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StationSearchRepositoryImpl newInstance() {
    return new StationSearchRepositoryImpl();
  }

  /**
   * The holder class is loaded only on first access, so the shared factory is created lazily and
   * safely across threads.
   */
  private static final class InstanceHolder {
    static final StationSearchRepositoryImpl_Factory INSTANCE = new StationSearchRepositoryImpl_Factory();
  }
}
