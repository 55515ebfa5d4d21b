/*
 * Builds DepartureDetailMapViewModel for Dagger from three providers: a RouteMapRender, a
 * DepartureRepository and an Optional DepartureDelegate. get resolves the three providers in
 * parameter order and passes the results to newInstance, which calls the constructor directly.
 * Nothing is cached, so each get call produces a new ViewModel. The two create overloads differ
 * only in whether javax providers must first be wrapped into Dagger providers.
 */
package de.torvero.departure.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.departure.data.repository.DepartureRepository;
import de.torvero.departure.delegate.DepartureDelegate;
import de.torvero.map.core.ui.render.RouteMapRender;

import java.util.Optional;

public final class DepartureDetailMapViewModel_Factory implements Factory<DepartureDetailMapViewModel> {
  private final Provider<RouteMapRender> routeMapRenderProvider;

  private final Provider<DepartureRepository> repositoryProvider;

  private final Provider<Optional<DepartureDelegate>> departureDelegateProvider;

  public DepartureDetailMapViewModel_Factory(Provider<RouteMapRender> routeMapRenderProvider,
      Provider<DepartureRepository> repositoryProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider) {
    this.routeMapRenderProvider = routeMapRenderProvider;
    this.repositoryProvider = repositoryProvider;
    this.departureDelegateProvider = departureDelegateProvider;
  }

  @Override
  public DepartureDetailMapViewModel get() {
    // Each provider is queried once per call, in the order routeMapRender, repository, then
    // delegate. An empty Optional is passed through unchanged.
    return newInstance(routeMapRenderProvider.get(), repositoryProvider.get(), departureDelegateProvider.get());
  }

  /**
   * Each javax provider is wrapped by Providers.asDaggerProvider so the fields keep a single
   * Dagger Provider type.
   */
  public static DepartureDetailMapViewModel_Factory create(
      javax.inject.Provider<RouteMapRender> routeMapRenderProvider,
      javax.inject.Provider<DepartureRepository> repositoryProvider,
      javax.inject.Provider<Optional<DepartureDelegate>> departureDelegateProvider) {
    return new DepartureDetailMapViewModel_Factory(Providers.asDaggerProvider(routeMapRenderProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(departureDelegateProvider));
  }

  public static DepartureDetailMapViewModel_Factory create(Provider<RouteMapRender> routeMapRenderProvider,
      Provider<DepartureRepository> repositoryProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider) {
    return new DepartureDetailMapViewModel_Factory(routeMapRenderProvider, repositoryProvider, departureDelegateProvider);
  }

  /**
   * Takes ready-made dependencies, so it can construct the ViewModel without any providers.
   */
  public static DepartureDetailMapViewModel newInstance(RouteMapRender routeMapRender,
      DepartureRepository repository, Optional<DepartureDelegate> departureDelegate) {
    return new DepartureDetailMapViewModel(routeMapRender, repository, departureDelegate);
  }
}
