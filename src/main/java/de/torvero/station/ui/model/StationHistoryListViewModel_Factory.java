/*
 * Builds StationHistoryListViewModel instances for Dagger from three providers: the favorite
 * repository, the history repository and the search repository. The fields are fixed at
 * construction, and get() resolves all three providers on each call before newInstance invokes the
 * constructor. The javax.inject overload of create wraps each provider with
 * Providers.asDaggerProvider, so both entry points produce the same kind of factory.
 */
package de.torvero.station.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationFavoriteRepository;
import de.torvero.station.data.repository.StationHistoryRepository;
import de.torvero.station.data.repository.StationSearchRepository;

public final class StationHistoryListViewModel_Factory implements Factory<StationHistoryListViewModel> {
  private final Provider<StationFavoriteRepository> favoriteRepositoryProvider;

  private final Provider<StationHistoryRepository> stationHistoryRepositoryProvider;

  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  public StationHistoryListViewModel_Factory(
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.stationHistoryRepositoryProvider = stationHistoryRepositoryProvider;
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
  }

  @Override
  public StationHistoryListViewModel get() {
    // Each call yields a new view model; Java evaluates the three get() calls left to right, which
    // matters only if a provider has side effects such as lazy creation.
    return newInstance(favoriteRepositoryProvider.get(), stationHistoryRepositoryProvider.get(), stationSearchRepositoryProvider.get());
  }

  public static StationHistoryListViewModel_Factory create(
      javax.inject.Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    // Wrapping keeps the stored fields typed as Dagger's Provider, whichever provider API the
    // caller holds.
    return new StationHistoryListViewModel_Factory(Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(stationHistoryRepositoryProvider), Providers.asDaggerProvider(stationSearchRepositoryProvider));
  }

  public static StationHistoryListViewModel_Factory create(
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    return new StationHistoryListViewModel_Factory(favoriteRepositoryProvider, stationHistoryRepositoryProvider, stationSearchRepositoryProvider);
  }

  public static StationHistoryListViewModel newInstance(StationFavoriteRepository favoriteRepository,
      StationHistoryRepository stationHistoryRepository,
      StationSearchRepository stationSearchRepository) {
    // Parameter order mirrors the constructor's; callers that bypass get() must pass the
    // repositories in the same order.
    return new StationHistoryListViewModel(favoriteRepository, stationHistoryRepository, stationSearchRepository);
  }
}
