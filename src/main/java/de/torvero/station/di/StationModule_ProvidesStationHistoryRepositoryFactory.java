/*
 * Exposes StationHistoryRepositoryImpl as StationHistoryRepository for Dagger, going through
 * StationModule.providesStationHistoryRepository. Each get call requests a value from implProvider
 * and runs the module method again. This class keeps no instance, so reuse depends on the provider
 * it was given.
 */
package de.torvero.station.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationHistoryRepository;
import de.torvero.station.data.repository.StationHistoryRepositoryImpl;

public final class StationModule_ProvidesStationHistoryRepositoryFactory implements Factory<StationHistoryRepository> {
  private final StationModule module;

  private final Provider<StationHistoryRepositoryImpl> implProvider;

  public StationModule_ProvidesStationHistoryRepositoryFactory(StationModule module,
      Provider<StationHistoryRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StationHistoryRepository get() {
    return providesStationHistoryRepository(module, implProvider.get());
  }

  /**
   * Takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so it matches the
   * other overload.
   */
  public static StationModule_ProvidesStationHistoryRepositoryFactory create(StationModule module,
      javax.inject.Provider<StationHistoryRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationHistoryRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static StationModule_ProvidesStationHistoryRepositoryFactory create(StationModule module,
      Provider<StationHistoryRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationHistoryRepositoryFactory(module, implProvider);
  }

  /**
   * Callable directly with a module and an implementation. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static StationHistoryRepository providesStationHistoryRepository(StationModule instance,
      StationHistoryRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesStationHistoryRepository(impl));
  }
}
