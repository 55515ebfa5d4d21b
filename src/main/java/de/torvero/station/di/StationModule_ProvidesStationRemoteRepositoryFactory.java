/*
 * Exposes StationRemoteRepositoryImpl as StationRemoteRepository for Dagger through
 * StationModule.providesStationRemoteRepository. Every get call draws from implProvider and calls
 * the module method again. Nothing is cached here, so sharing one repository depends on the
 * provider supplied.
 */
package de.torvero.station.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationRemoteRepository;
import de.torvero.station.data.repository.StationRemoteRepositoryImpl;

public final class StationModule_ProvidesStationRemoteRepositoryFactory implements Factory<StationRemoteRepository> {
  private final StationModule module;

  private final Provider<StationRemoteRepositoryImpl> implProvider;

  public StationModule_ProvidesStationRemoteRepositoryFactory(StationModule module,
      Provider<StationRemoteRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StationRemoteRepository get() {
    return providesStationRemoteRepository(module, implProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static StationModule_ProvidesStationRemoteRepositoryFactory create(StationModule module,
      javax.inject.Provider<StationRemoteRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationRemoteRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static StationModule_ProvidesStationRemoteRepositoryFactory create(StationModule module,
      Provider<StationRemoteRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationRemoteRepositoryFactory(module, implProvider);
  }

  /**
   * Static path that skips the factory instance. A null from the module method is turned into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static StationRemoteRepository providesStationRemoteRepository(StationModule instance,
      StationRemoteRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesStationRemoteRepository(impl));
  }
}
