/*
 * Builds RouteMapViewModel instances for Dagger from a repository, a route-history use case and an
 * Optional ticketing delegate. get() resolves all three providers and forwards the values to
 * newInstance. The create overloads differ only in wrapping javax.inject providers.
 */
package de.torvero.multi_modal;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.ticketing.delegate.TicketingDelegate;
import de.torvero.route.data.repository.RouteRepository;
import de.torvero.route.domain.use_case.AddRouteHistory;

import java.util.Optional;

/**
 * Every get() call constructs a new view model. Only the ticketing dependency is Optional, while
 * the other two are passed as plain objects.
 */
public final class RouteMapViewModel_Factory implements Factory<RouteMapViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<AddRouteHistory> addRouteHistoryProvider;

  private final Provider<Optional<TicketingDelegate>> ticketingDelegateProvider;

  public RouteMapViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<AddRouteHistory> addRouteHistoryProvider,
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.addRouteHistoryProvider = addRouteHistoryProvider;
    this.ticketingDelegateProvider = ticketingDelegateProvider;
  }

  /**
   * Reads the providers in constructor parameter order: repository, history use case, ticketing.
   */
  @Override
  public RouteMapViewModel get() {
    return newInstance(routeRepositoryProvider.get(), addRouteHistoryProvider.get(), ticketingDelegateProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads produce the
   * same factory.
   */
  public static RouteMapViewModel_Factory create(
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<AddRouteHistory> addRouteHistoryProvider,
      javax.inject.Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new RouteMapViewModel_Factory(Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(addRouteHistoryProvider), Providers.asDaggerProvider(ticketingDelegateProvider));
  }

  public static RouteMapViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AddRouteHistory> addRouteHistoryProvider,
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider) {
    return new RouteMapViewModel_Factory(routeRepositoryProvider, addRouteHistoryProvider, ticketingDelegateProvider);
  }

  /**
   * Builds the view model straight from supplied values without any provider lookup.
   */
  public static RouteMapViewModel newInstance(RouteRepository routeRepository,
      AddRouteHistory addRouteHistory, Optional<TicketingDelegate> ticketingDelegate) {
    return new RouteMapViewModel(routeRepository, addRouteHistory, ticketingDelegate);
  }
}
