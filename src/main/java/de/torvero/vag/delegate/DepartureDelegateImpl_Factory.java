/*
 * Builds DepartureDelegateImpl objects for Dagger from five providers: a route repository, a
 * route-history use case and three station repositories (search, favorites, history). A create
 * overload wraps or keeps the providers, and the constructor stores them. Each get() then pulls
 * one value from every provider and hands them to newInstance, which calls the
 * DepartureDelegateImpl constructor. The class keeps no instance of its own, so any sharing of
 * objects is up to the providers passed in.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.data.repository.RouteRepository;
import de.torvero.route.domain.use_case.AddRouteHistory;
import de.torvero.station.data.repository.StationFavoriteRepository;
import de.torvero.station.data.repository.StationHistoryRepository;
import de.torvero.station.data.repository.StationSearchRepository;

/**
 * Holds only the five providers and resolves nothing until get() runs, so a failing binding shows
 * up on the first get() and not at construction.
 */
public final class DepartureDelegateImpl_Factory implements Factory<DepartureDelegateImpl> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<AddRouteHistory> addRouteHistoryUseCaseProvider;

  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  private final Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider;

  private final Provider<StationHistoryRepository> stationHistoryRepositoryProvider;

  /**
   * Stores the providers without null checks; a null provider fails with a NullPointerException
   * only when get() calls it.
   */
  public DepartureDelegateImpl_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<AddRouteHistory> addRouteHistoryUseCaseProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider,
      Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.addRouteHistoryUseCaseProvider = addRouteHistoryUseCaseProvider;
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
    this.stationFavoriteRepositoryProvider = stationFavoriteRepositoryProvider;
    this.stationHistoryRepositoryProvider = stationHistoryRepositoryProvider;
  }

  @Override
  public DepartureDelegateImpl get() {
    // Calls the providers in parameter order, route repository first, on every invocation and
    // returns a fresh DepartureDelegateImpl each time.
    return newInstance(routeRepositoryProvider.get(), addRouteHistoryUseCaseProvider.get(), stationSearchRepositoryProvider.get(), stationFavoriteRepositoryProvider.get(), stationHistoryRepositoryProvider.get());
  }

  public static DepartureDelegateImpl_Factory create(
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<AddRouteHistory> addRouteHistoryUseCaseProvider,
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider,
      javax.inject.Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      javax.inject.Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider so that the fields can
    // hold dagger.internal.Provider, keeping the argument order.
    return new DepartureDelegateImpl_Factory(Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(addRouteHistoryUseCaseProvider), Providers.asDaggerProvider(stationSearchRepositoryProvider), Providers.asDaggerProvider(stationFavoriteRepositoryProvider), Providers.asDaggerProvider(stationHistoryRepositoryProvider));
  }

  /**
   * Overload for providers that already have the dagger.internal type, which are stored unchanged.
   */
  public static DepartureDelegateImpl_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AddRouteHistory> addRouteHistoryUseCaseProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider,
      Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider) {
    return new DepartureDelegateImpl_Factory(routeRepositoryProvider, addRouteHistoryUseCaseProvider, stationSearchRepositoryProvider, stationFavoriteRepositoryProvider, stationHistoryRepositoryProvider);
  }

  public static DepartureDelegateImpl newInstance(RouteRepository routeRepository,
      AddRouteHistory addRouteHistoryUseCase, StationSearchRepository stationSearchRepository,
      StationFavoriteRepository stationFavoriteRepository,
      StationHistoryRepository stationHistoryRepository) {
    // Static path for building the delegate from ready objects; its argument order must match the
    // DepartureDelegateImpl constructor, and get() relies on it.
    return new DepartureDelegateImpl(routeRepository, addRouteHistoryUseCase, stationSearchRepository, stationFavoriteRepository, stationHistoryRepository);
  }
}
