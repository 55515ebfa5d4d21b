/*
 * Builds RouteDetailsMapViewModel instances from a RouteMapRender and a RouteRepository. The
 * factory keeps a provider for each dependency and resolves both again on every get call.
 * newInstance does the construction itself and can be used without any providers.
 */
package de.torvero.route.ui.map.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.map.core.ui.render.RouteMapRender;
import de.torvero.route.data.repository.RouteRepository;

public final class RouteDetailsMapViewModel_Factory implements Factory<RouteDetailsMapViewModel> {
  private final Provider<RouteMapRender> routeMapRenderProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public RouteDetailsMapViewModel_Factory(Provider<RouteMapRender> routeMapRenderProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeMapRenderProvider = routeMapRenderProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public RouteDetailsMapViewModel get() {
    return newInstance(routeMapRenderProvider.get(), routeRepositoryProvider.get());
  }

  /**
   * Wraps the javax.inject providers as Dagger providers and delegates to the constructor, giving
   * the same result as the other create overload.
   */
  public static RouteDetailsMapViewModel_Factory create(
      javax.inject.Provider<RouteMapRender> routeMapRenderProvider,
      javax.inject.Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteDetailsMapViewModel_Factory(Providers.asDaggerProvider(routeMapRenderProvider), Providers.asDaggerProvider(routeRepositoryProvider));
  }

  public static RouteDetailsMapViewModel_Factory create(
      Provider<RouteMapRender> routeMapRenderProvider,
      Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteDetailsMapViewModel_Factory(routeMapRenderProvider, routeRepositoryProvider);
  }

  /**
   * The render is passed first and the repository second, which is the order the
   * RouteDetailsMapViewModel constructor takes them in.
   */
  public static RouteDetailsMapViewModel newInstance(RouteMapRender routeMapRender,
      RouteRepository routeRepository) {
    return new RouteDetailsMapViewModel(routeMapRender, routeRepository);
  }
}
