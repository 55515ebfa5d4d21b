/*
 * Creates a RouteFavoritesRemoteOperationsDelegateImpl around a RouteDelegate from
 * routeDelegateProvider. Nothing is cached: each get() fetches the RouteDelegate at that moment
 * and passes it through newInstance to the constructor.
 */
package de.torvero.common.favorites.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.route.delegate.RouteDelegate;

public final class RouteFavoritesRemoteOperationsDelegateImpl_Factory implements Factory<RouteFavoritesRemoteOperationsDelegateImpl> {
  private final Provider<RouteDelegate> routeDelegateProvider;

  public RouteFavoritesRemoteOperationsDelegateImpl_Factory(
      Provider<RouteDelegate> routeDelegateProvider) {
    this.routeDelegateProvider = routeDelegateProvider;
  }

  @Override
  public RouteFavoritesRemoteOperationsDelegateImpl get() {
    // If routeDelegateProvider throws, get() throws too and no delegate is built.
    return newInstance(routeDelegateProvider.get());
  }

  public static RouteFavoritesRemoteOperationsDelegateImpl_Factory create(
      javax.inject.Provider<RouteDelegate> routeDelegateProvider) {
    return new RouteFavoritesRemoteOperationsDelegateImpl_Factory(Providers.asDaggerProvider(routeDelegateProvider));
  }

  public static RouteFavoritesRemoteOperationsDelegateImpl_Factory create(
      Provider<RouteDelegate> routeDelegateProvider) {
    return new RouteFavoritesRemoteOperationsDelegateImpl_Factory(routeDelegateProvider);
  }

  /**
   * Static, so code that already holds a RouteDelegate can build the delegate without a factory or
   * provider.
   */
  public static RouteFavoritesRemoteOperationsDelegateImpl newInstance(
      RouteDelegate routeDelegate) {
    return new RouteFavoritesRemoteOperationsDelegateImpl(routeDelegate);
  }
}
