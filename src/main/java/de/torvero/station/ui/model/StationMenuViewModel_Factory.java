/*
 * Supplies StationMenuViewModel objects to Dagger from a single StationSearchRepository provider;
 * get() resolves the repository on each call and passes it to newInstance, which constructs a new
 * view model each time.
 */
package de.torvero.station.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationSearchRepository;

public final class StationMenuViewModel_Factory implements Factory<StationMenuViewModel> {
  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  public StationMenuViewModel_Factory(
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
  }

  @Override
  public StationMenuViewModel get() {
    return newInstance(stationSearchRepositoryProvider.get());
  }

  public static StationMenuViewModel_Factory create(
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    // The javax.inject overload wraps the provider into Dagger's Provider type and otherwise
    // behaves like the other create.
    return new StationMenuViewModel_Factory(Providers.asDaggerProvider(stationSearchRepositoryProvider));
  }

  public static StationMenuViewModel_Factory create(
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    return new StationMenuViewModel_Factory(stationSearchRepositoryProvider);
  }

  public static StationMenuViewModel newInstance(
      StationSearchRepository stationSearchRepository) {
    return new StationMenuViewModel(stationSearchRepository);
  }
}
