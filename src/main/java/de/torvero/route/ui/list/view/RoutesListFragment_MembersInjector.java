/*
 * Fills a RoutesListFragment's routeDelegate and appFeature fields from two providers held by the
 * injector. A component builds it through one of the create overloads, then calls injectMembers on
 * each fragment instance. The static inject methods let callers set a single field without a
 * provider.
 */
package de.torvero.route.ui.list.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.route.delegate.RouteDelegate;

import java.util.Optional;

public final class RoutesListFragment_MembersInjector implements MembersInjector<RoutesListFragment> {
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<AppFeature> appFeatureProvider;

  public RoutesListFragment_MembersInjector(Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    this.routeDelegateProvider = routeDelegateProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  public static MembersInjector<RoutesListFragment> create(
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    return new RoutesListFragment_MembersInjector(routeDelegateProvider, appFeatureProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each in a Dagger provider, so both create overloads
   * end in the same constructor.
   */
  public static MembersInjector<RoutesListFragment> create(
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    return new RoutesListFragment_MembersInjector(Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(appFeatureProvider));
  }

  /**
   * Assigns the field directly, so routeDelegate on RoutesListFragment must stay visible to this
   * package. The Optional is stored as given, and an empty Optional is a valid value here.
   */
  public static void injectRouteDelegate(RoutesListFragment instance,
      Optional<RouteDelegate> routeDelegate) {
    instance.routeDelegate = routeDelegate;
  }

  public static void injectAppFeature(RoutesListFragment instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }

  @Override
  public void injectMembers(RoutesListFragment instance) {
    injectRouteDelegate(instance, routeDelegateProvider.get());
    injectAppFeature(instance, appFeatureProvider.get());
  }
}
