/*
 * Builds RouteFavoriteListViewModel instances for the dependency graph by taking one value from
 * each of four providers and passing them to the constructor. The providers are stored at
 * construction, and every get() asks each of them again, so whether these parts are shared between
 * view models depends on how those providers are bound. The two create overloads accept either
 * javax.inject or Dagger providers and both end in the same constructor, while newInstance is the
 * plain constructor call for callers that already hold the values.
 */
package de.torvero.route.ui.favorite.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.route.data.repository.RouteRepository;
import de.torvero.route.domain.use_case.GetFavoriteRoutes;
import de.torvero.route.domain.use_case.SetFavoriteRoute;

import java.util.Optional;

public final class RouteFavoriteListViewModel_Factory implements Factory<RouteFavoriteListViewModel> {
  private final Provider<GetFavoriteRoutes> getFavoriteRoutesProvider;

  private final Provider<SetFavoriteRoute> setFavoriteRouteProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  /**
   * The delegate is passed on as an Optional and this factory never unwraps it, so an empty value
   * reaches the view model unchanged.
   */
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  public RouteFavoriteListViewModel_Factory(
      Provider<GetFavoriteRoutes> getFavoriteRoutesProvider,
      Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    this.getFavoriteRoutesProvider = getFavoriteRoutesProvider;
    this.setFavoriteRouteProvider = setFavoriteRouteProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeDelegateProvider = routeDelegateProvider;
  }

  @Override
  public RouteFavoriteListViewModel get() {
    // Provider order here must match the view model's constructor parameters: the two use cases
    // first, then the repository, then the optional delegate.
    return newInstance(getFavoriteRoutesProvider.get(), setFavoriteRouteProvider.get(), routeRepositoryProvider.get(), routeDelegateProvider.get());
  }

  public static RouteFavoriteListViewModel_Factory create(
      javax.inject.Provider<GetFavoriteRoutes> getFavoriteRoutesProvider,
      javax.inject.Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    // Wraps each javax.inject provider as a Dagger provider so that this overload can reuse the
    // single constructor.
    return new RouteFavoriteListViewModel_Factory(Providers.asDaggerProvider(getFavoriteRoutesProvider), Providers.asDaggerProvider(setFavoriteRouteProvider), Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(routeDelegateProvider));
  }

  public static RouteFavoriteListViewModel_Factory create(
      Provider<GetFavoriteRoutes> getFavoriteRoutesProvider,
      Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    return new RouteFavoriteListViewModel_Factory(getFavoriteRoutesProvider, setFavoriteRouteProvider, routeRepositoryProvider, routeDelegateProvider);
  }

  /**
   * Performs no lookups of its own, so callers must supply all four values already resolved.
   */
  public static RouteFavoriteListViewModel newInstance(GetFavoriteRoutes getFavoriteRoutes,
      SetFavoriteRoute setFavoriteRoute, RouteRepository routeRepository,
      Optional<RouteDelegate> routeDelegate) {
    return new RouteFavoriteListViewModel(getFavoriteRoutes, setFavoriteRoute, routeRepository, routeDelegate);
  }
}
