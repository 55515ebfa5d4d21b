/*
 * Creates a StationFavoritesDbOperationsDelegateImpl around a StationEntityDao from daoProvider,
 * in the same way as the route database factory in this package. Each get() reads the provider
 * anew and calls newInstance, so this factory keeps no instance of its own.
 */
package de.torvero.common.favorites.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.data.database.dao.StationEntityDao;

public final class StationFavoritesDbOperationsDelegateImpl_Factory implements Factory<StationFavoritesDbOperationsDelegateImpl> {
  private final Provider<StationEntityDao> daoProvider;

  public StationFavoritesDbOperationsDelegateImpl_Factory(Provider<StationEntityDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public StationFavoritesDbOperationsDelegateImpl get() {
    return newInstance(daoProvider.get());
  }

  public static StationFavoritesDbOperationsDelegateImpl_Factory create(
      javax.inject.Provider<StationEntityDao> daoProvider) {
    return new StationFavoritesDbOperationsDelegateImpl_Factory(Providers.asDaggerProvider(daoProvider));
  }

  /**
   * Stores the given Dagger provider as is; the overload above wraps a javax.inject one first.
   */
  public static StationFavoritesDbOperationsDelegateImpl_Factory create(
      Provider<StationEntityDao> daoProvider) {
    return new StationFavoritesDbOperationsDelegateImpl_Factory(daoProvider);
  }

  public static StationFavoritesDbOperationsDelegateImpl newInstance(StationEntityDao dao) {
    return new StationFavoritesDbOperationsDelegateImpl(dao);
  }
}
