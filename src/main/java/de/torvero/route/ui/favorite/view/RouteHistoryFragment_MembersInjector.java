/*
 * Fills the routeDelegate field of a RouteHistoryFragment from a provider. Either create overload
 * builds the injector. injectMembers then asks the provider for a fresh Optional on each call and
 * hands it to the static setter, which writes the field.
 */
package de.torvero.route.ui.favorite.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.route.delegate.RouteDelegate;

import java.util.Optional;

public final class RouteHistoryFragment_MembersInjector implements MembersInjector<RouteHistoryFragment> {
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  public RouteHistoryFragment_MembersInjector(
      Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    this.routeDelegateProvider = routeDelegateProvider;
  }

  public static MembersInjector<RouteHistoryFragment> create(
      Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    return new RouteHistoryFragment_MembersInjector(routeDelegateProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so callers holding either
   * provider type get the same injector.
   */
  public static MembersInjector<RouteHistoryFragment> create(
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    return new RouteHistoryFragment_MembersInjector(Providers.asDaggerProvider(routeDelegateProvider));
  }

  @Override
  public void injectMembers(RouteHistoryFragment instance) {
    injectRouteDelegate(instance, routeDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private in RouteHistoryFragment. An empty Optional
   * is stored as given, not replaced.
   */
  public static void injectRouteDelegate(RouteHistoryFragment instance,
      Optional<RouteDelegate> routeDelegate) {
    instance.routeDelegate = routeDelegate;
  }
}
