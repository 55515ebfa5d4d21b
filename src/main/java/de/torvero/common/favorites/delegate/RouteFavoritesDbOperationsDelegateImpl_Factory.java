/*
 * Creates a RouteFavoritesDbOperationsDelegateImpl around a RouteEntityDao taken from daoProvider.
 * get() reads the provider on each call and forwards to newInstance, so a new delegate is built
 * every time while the dao's lifetime is set by its provider.
 */
package de.torvero.common.favorites.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.data.database.dao.RouteEntityDao;

public final class RouteFavoritesDbOperationsDelegateImpl_Factory implements Factory<RouteFavoritesDbOperationsDelegateImpl> {
  private final Provider<RouteEntityDao> daoProvider;

  public RouteFavoritesDbOperationsDelegateImpl_Factory(Provider<RouteEntityDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RouteFavoritesDbOperationsDelegateImpl get() {
    return newInstance(daoProvider.get());
  }

  public static RouteFavoritesDbOperationsDelegateImpl_Factory create(
      javax.inject.Provider<RouteEntityDao> daoProvider) {
    // Adapts a javax.inject.Provider to the Dagger provider type before storing it.
    return new RouteFavoritesDbOperationsDelegateImpl_Factory(Providers.asDaggerProvider(daoProvider));
  }

  public static RouteFavoritesDbOperationsDelegateImpl_Factory create(
      Provider<RouteEntityDao> daoProvider) {
    return new RouteFavoritesDbOperationsDelegateImpl_Factory(daoProvider);
  }

  public static RouteFavoritesDbOperationsDelegateImpl newInstance(RouteEntityDao dao) {
    return new RouteFavoritesDbOperationsDelegateImpl(dao);
  }
}
