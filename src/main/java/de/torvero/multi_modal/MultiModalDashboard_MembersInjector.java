/*
 * Fills the two Optional delegate fields of an existing MultiModalDashboard. injectMembers pulls
 * one value from each provider, then writes the route delegate first and the navigation delegate
 * second, by direct field assignment. The static inject methods let callers set either field on
 * its own. Both create overloads build the same injector; the javax.inject one adapts its
 * providers first.
 */
package de.torvero.multi_modal;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate;

import java.util.Optional;

public final class MultiModalDashboard_MembersInjector implements MembersInjector<MultiModalDashboard> {
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider;

  public MultiModalDashboard_MembersInjector(
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider) {
    this.routeDelegateProvider = routeDelegateProvider;
    this.multiModalNavigationDelegateProvider = multiModalNavigationDelegateProvider;
  }

  public static MembersInjector<MultiModalDashboard> create(
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider) {
    return new MultiModalDashboard_MembersInjector(routeDelegateProvider, multiModalNavigationDelegateProvider);
  }

  /**
   * Adapts both javax.inject providers with Providers.asDaggerProvider before constructing the
   * injector.
   */
  public static MembersInjector<MultiModalDashboard> create(
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider) {
    return new MultiModalDashboard_MembersInjector(Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(multiModalNavigationDelegateProvider));
  }

  @Override
  public void injectMembers(MultiModalDashboard instance) {
    injectRouteDelegate(instance, routeDelegateProvider.get());
    injectMultiModalNavigationDelegate(instance, multiModalNavigationDelegateProvider.get());
  }

  public static void injectRouteDelegate(MultiModalDashboard instance,
      Optional<RouteDelegate> routeDelegate) {
    // This is a plain field write, so routeDelegate must be visible from this package. Making that
    // field private would break this assignment.
    instance.routeDelegate = routeDelegate;
  }

  public static void injectMultiModalNavigationDelegate(MultiModalDashboard instance,
      Optional<MultiModalNavigationDelegate> multiModalNavigationDelegate) {
    instance.multiModalNavigationDelegate = multiModalNavigationDelegate;
  }
}
