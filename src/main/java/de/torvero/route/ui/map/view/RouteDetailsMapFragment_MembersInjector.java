/*
 * Fills a RouteDetailsMapFragment's appFeature and routeDelegate fields from two providers held by
 * the injector. A component builds it through one of the create overloads, then calls
 * injectMembers for each fragment. The static inject methods let callers set a single field
 * directly.
 */
package de.torvero.route.ui.map.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.route.delegate.RouteDelegate;

import java.util.Optional;

public final class RouteDetailsMapFragment_MembersInjector implements MembersInjector<RouteDetailsMapFragment> {
  private final Provider<AppFeature> appFeatureProvider;

  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  /**
   * The parameters are ordered appFeature first, which is the reverse of
   * RoutesListFragment_MembersInjector, so positional calls must follow this order.
   */
  public RouteDetailsMapFragment_MembersInjector(Provider<AppFeature> appFeatureProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.routeDelegateProvider = routeDelegateProvider;
  }

  public static MembersInjector<RouteDetailsMapFragment> create(
      Provider<AppFeature> appFeatureProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    return new RouteDetailsMapFragment_MembersInjector(appFeatureProvider, routeDelegateProvider);
  }

  /**
   * Converts the javax.inject providers into Dagger providers, then builds the same injector as
   * the other overload.
   */
  public static MembersInjector<RouteDetailsMapFragment> create(
      javax.inject.Provider<AppFeature> appFeatureProvider,
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider) {
    return new RouteDetailsMapFragment_MembersInjector(Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(routeDelegateProvider));
  }

  /**
   * Writes the field directly, so appFeature on RouteDetailsMapFragment must not be private.
   */
  public static void injectAppFeature(RouteDetailsMapFragment instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }

  public static void injectRouteDelegate(RouteDetailsMapFragment instance,
      Optional<RouteDelegate> routeDelegate) {
    instance.routeDelegate = routeDelegate;
  }

  @Override
  public void injectMembers(RouteDetailsMapFragment instance) {
    injectAppFeature(instance, appFeatureProvider.get());
    injectRouteDelegate(instance, routeDelegateProvider.get());
  }
}
