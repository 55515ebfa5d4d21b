/*
 * Produces StationSearchActivityViewModel instances for Dagger, combining the SearchStation use
 * case with the favorite and search repositories. Each dependency comes from its own provider,
 * stored at construction, and get() resolves all three on every call and delegates to newInstance,
 * which invokes the constructor. The create overloads accept javax.inject or Dagger providers and
 * wrap the former, so either kind yields the same factory.
 */
package de.torvero.station.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationFavoriteRepository;
import de.torvero.station.data.repository.StationSearchRepository;
import de.torvero.station.domain.use_case.SearchStation;

public final class StationSearchActivityViewModel_Factory implements Factory<StationSearchActivityViewModel> {
  /**
   * Typed as SearchStation rather than a concrete class, so the instance comes from whatever
   * binding exists for that type.
   */
  private final Provider<SearchStation> searchStationProvider;

  private final Provider<StationFavoriteRepository> favoriteRepositoryProvider;

  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  public StationSearchActivityViewModel_Factory(
      Provider<SearchStation> searchStationProvider,
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    this.searchStationProvider = searchStationProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
  }

  @Override
  public StationSearchActivityViewModel get() {
    // A new view model is built on each call; the use case and the repositories are fetched from
    // their providers at that moment, in the order the constructor expects.
    return newInstance(searchStationProvider.get(), favoriteRepositoryProvider.get(), stationSearchRepositoryProvider.get());
  }

  public static StationSearchActivityViewModel_Factory create(
      javax.inject.Provider<SearchStation> searchStationProvider,
      javax.inject.Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    // Every javax.inject provider is wrapped so that the stored fields keep Dagger's Provider
    // type.
    return new StationSearchActivityViewModel_Factory(Providers.asDaggerProvider(searchStationProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(stationSearchRepositoryProvider));
  }

  public static StationSearchActivityViewModel_Factory create(
      Provider<SearchStation> searchStationProvider,
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    return new StationSearchActivityViewModel_Factory(searchStationProvider, favoriteRepositoryProvider, stationSearchRepositoryProvider);
  }

  public static StationSearchActivityViewModel newInstance(SearchStation searchStation,
      StationFavoriteRepository favoriteRepository,
      StationSearchRepository stationSearchRepository) {
    return new StationSearchActivityViewModel(searchStation, favoriteRepository, stationSearchRepository);
  }
}
