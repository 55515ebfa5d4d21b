/*
 * Exposes StationSearchRepositoryImpl as StationSearchRepository for Dagger via
 * StationModule.providesStationSearchRepository. Each get call obtains a value from implProvider
 * and passes it to the module method. The factory stores no result, so how often a new repository
 * appears is decided by implProvider.
 */
package de.torvero.station.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationSearchRepository;
import de.torvero.station.data.repository.StationSearchRepositoryImpl;

public final class StationModule_ProvidesStationSearchRepositoryFactory implements Factory<StationSearchRepository> {
  private final StationModule module;

  private final Provider<StationSearchRepositoryImpl> implProvider;

  public StationModule_ProvidesStationSearchRepositoryFactory(StationModule module,
      Provider<StationSearchRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StationSearchRepository get() {
    return providesStationSearchRepository(module, implProvider.get());
  }

  /**
   * Overload for javax.inject providers, converted with Providers.asDaggerProvider so both
   * overloads produce the same factory.
   */
  public static StationModule_ProvidesStationSearchRepositoryFactory create(StationModule module,
      javax.inject.Provider<StationSearchRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationSearchRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static StationModule_ProvidesStationSearchRepositoryFactory create(StationModule module,
      Provider<StationSearchRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationSearchRepositoryFactory(module, implProvider);
  }

  /**
   * Usable without a factory. checkNotNullFromProvides throws NullPointerException when the module
   * method returns null.
   */
  public static StationSearchRepository providesStationSearchRepository(StationModule instance,
      StationSearchRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesStationSearchRepository(impl));
  }
}
