/*
 * Builds RouteHistoryViewModel instances by taking one value from each of four providers and
 * handing them to the constructor. The providers are stored at construction, and every get() calls
 * each of them again, so sharing of these parts between view models depends on how the providers
 * are bound. Both create overloads end in the same constructor, one after adapting javax.inject
 * providers, and newInstance is the bare constructor call for values already in hand.
 */
package de.torvero.route.ui.favorite.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.data.repository.RouteRepository;
import de.torvero.route.domain.use_case.ClearRouteHistory;
import de.torvero.route.domain.use_case.GetRouteHistories;
import de.torvero.route.domain.use_case.SetFavoriteRoute;

public final class RouteHistoryViewModel_Factory implements Factory<RouteHistoryViewModel> {
  private final Provider<SetFavoriteRoute> setFavoriteRouteProvider;

  private final Provider<GetRouteHistories> getRouteHistoriesProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<ClearRouteHistory> clearRouteHistoryProvider;

  public RouteHistoryViewModel_Factory(Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      Provider<GetRouteHistories> getRouteHistoriesProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<ClearRouteHistory> clearRouteHistoryProvider) {
    this.setFavoriteRouteProvider = setFavoriteRouteProvider;
    this.getRouteHistoriesProvider = getRouteHistoriesProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.clearRouteHistoryProvider = clearRouteHistoryProvider;
  }

  @Override
  public RouteHistoryViewModel get() {
    // Argument order must follow the view model's constructor: the favorite setter, the history
    // getter, the repository, then the history clearer.
    return newInstance(setFavoriteRouteProvider.get(), getRouteHistoriesProvider.get(), routeRepositoryProvider.get(), clearRouteHistoryProvider.get());
  }

  public static RouteHistoryViewModel_Factory create(
      javax.inject.Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      javax.inject.Provider<GetRouteHistories> getRouteHistoriesProvider,
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<ClearRouteHistory> clearRouteHistoryProvider) {
    // Adapts each javax.inject provider to a Dagger provider so that this overload can reuse the
    // one constructor.
    return new RouteHistoryViewModel_Factory(Providers.asDaggerProvider(setFavoriteRouteProvider), Providers.asDaggerProvider(getRouteHistoriesProvider), Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(clearRouteHistoryProvider));
  }

  public static RouteHistoryViewModel_Factory create(
      Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      Provider<GetRouteHistories> getRouteHistoriesProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<ClearRouteHistory> clearRouteHistoryProvider) {
    return new RouteHistoryViewModel_Factory(setFavoriteRouteProvider, getRouteHistoriesProvider, routeRepositoryProvider, clearRouteHistoryProvider);
  }

  /**
   * Resolves nothing itself, so callers must pass all four dependencies ready to use.
   */
  public static RouteHistoryViewModel newInstance(SetFavoriteRoute setFavoriteRoute,
      GetRouteHistories getRouteHistories, RouteRepository routeRepository,
      ClearRouteHistory clearRouteHistory) {
    return new RouteHistoryViewModel(setFavoriteRoute, getRouteHistories, routeRepository, clearRouteHistory);
  }
}
