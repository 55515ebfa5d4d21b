/*
 * Assembles StationNearbyListViewModel instances for Dagger from four providers: the location
 * repository, the remote station repository, the favorite repository and the search repository.
 * The providers are captured once in final fields, and get() resolves each of them on every call
 * and hands them to newInstance, the only path to the view-model constructor within the factory.
 * The two create overloads build the factory from either javax.inject or Dagger providers,
 * wrapping the former.
 */
package de.torvero.station.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.location.LocationRepository;
import de.torvero.station.data.repository.StationFavoriteRepository;
import de.torvero.station.data.repository.StationRemoteRepository;
import de.torvero.station.data.repository.StationSearchRepository;

public final class StationNearbyListViewModel_Factory implements Factory<StationNearbyListViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Named stationRepositoryProvider here, but it feeds the StationRemoteRepository parameter,
   * which is separate from the search repository provider below.
   */
  private final Provider<StationRemoteRepository> stationRepositoryProvider;

  private final Provider<StationFavoriteRepository> favoriteRepositoryProvider;

  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  public StationNearbyListViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<StationRemoteRepository> stationRepositoryProvider,
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
  }

  @Override
  public StationNearbyListViewModel get() {
    // Arguments are evaluated left to right, so the location repository is requested first; an
    // exception from any provider stops construction before the view model exists.
    return newInstance(locationRepositoryProvider.get(), stationRepositoryProvider.get(), favoriteRepositoryProvider.get(), stationSearchRepositoryProvider.get());
  }

  public static StationNearbyListViewModel_Factory create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<StationRemoteRepository> stationRepositoryProvider,
      javax.inject.Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    // Each javax.inject provider is wrapped on its own so that the four stored fields share
    // Dagger's Provider type.
    return new StationNearbyListViewModel_Factory(Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(stationRepositoryProvider), Providers.asDaggerProvider(favoriteRepositoryProvider), Providers.asDaggerProvider(stationSearchRepositoryProvider));
  }

  public static StationNearbyListViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<StationRemoteRepository> stationRepositoryProvider,
      Provider<StationFavoriteRepository> favoriteRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider) {
    return new StationNearbyListViewModel_Factory(locationRepositoryProvider, stationRepositoryProvider, favoriteRepositoryProvider, stationSearchRepositoryProvider);
  }

  public static StationNearbyListViewModel newInstance(LocationRepository locationRepository,
      StationRemoteRepository stationRepository, StationFavoriteRepository favoriteRepository,
      StationSearchRepository stationSearchRepository) {
    // Creates a new view model on every call; the factory itself caches nothing.
    return new StationNearbyListViewModel(locationRepository, stationRepository, favoriteRepository, stationSearchRepository);
  }
}
