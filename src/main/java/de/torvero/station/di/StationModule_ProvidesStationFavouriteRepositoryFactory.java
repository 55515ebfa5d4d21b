/*
 * Turns a StationFavoriteRepositoryImpl into the StationFavoriteRepository interface for Dagger.
 * It does this through StationModule.providesStationFavouriteRepository. Each get call pulls a
 * fresh value from implProvider and calls the module method with it. The factory stores only the
 * module and the provider, so whether callers share one repository depends on the provider
 * supplied.
 */
package de.torvero.station.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationFavoriteRepository;
import de.torvero.station.data.repository.StationFavoriteRepositoryImpl;

public final class StationModule_ProvidesStationFavouriteRepositoryFactory implements Factory<StationFavoriteRepository> {
  private final StationModule module;

  private final Provider<StationFavoriteRepositoryImpl> implProvider;

  public StationModule_ProvidesStationFavouriteRepositoryFactory(StationModule module,
      Provider<StationFavoriteRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StationFavoriteRepository get() {
    return providesStationFavouriteRepository(module, implProvider.get());
  }

  /**
   * Overload for javax.inject providers, which are adapted with Providers.asDaggerProvider before
   * use.
   */
  public static StationModule_ProvidesStationFavouriteRepositoryFactory create(
      StationModule module,
      javax.inject.Provider<StationFavoriteRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationFavouriteRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static StationModule_ProvidesStationFavouriteRepositoryFactory create(
      StationModule module, Provider<StationFavoriteRepositoryImpl> implProvider) {
    return new StationModule_ProvidesStationFavouriteRepositoryFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides turns a null from the module
   * method into a NullPointerException.
   */
  public static StationFavoriteRepository providesStationFavouriteRepository(StationModule instance,
      StationFavoriteRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesStationFavouriteRepository(impl));
  }
}
