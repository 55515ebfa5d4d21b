/*
 * Creates StationFavoriteListViewModel instances for Dagger from two providers, one for the
 * favorite repository and one for the search repository. The providers are stored once at
 * construction, and get() resolves both on every call and routes them through newInstance, the
 * single place that calls the view-model constructor. The static create methods accept either
 * javax.inject or Dagger providers and wrap the former so the stored fields keep one type.
 */
package de.torvero.station.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationFavoriteRepository;
import de.torvero.station.data.repository.StationSearchRepository;

public final class StationFavoriteListViewModel_Factory implements Factory<StationFavoriteListViewModel> {
  private final Provider<StationFavoriteRepository> favoriteRepositoryProvider;

  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  public StationFavoriteListViewModel_Factory(
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
  }

  @Override
  public StationFavoriteListViewModel get() {
    // Each call builds a new view model, and the repositories come from the providers at that
    // moment, so whether they are shared follows the providers' own scoping.
    return newInstance(favoriteRepositoryProvider.get(), stationSearchRepositoryProvider.get());
  }

  public static StationFavoriteListViewModel_Factory create(
      javax.inject.Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    return new StationFavoriteListViewModel_Factory(Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(stationSearchRepositoryProvider));
  }

  public static StationFavoriteListViewModel_Factory create(
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    return new StationFavoriteListViewModel_Factory(favoriteRepositoryProvider, stationSearchRepositoryProvider);
  }

  public static StationFavoriteListViewModel newInstance(StationFavoriteRepository favoriteRepository,
      StationSearchRepository stationSearchRepository) {
    return new StationFavoriteListViewModel(favoriteRepository, stationSearchRepository);
  }
}
