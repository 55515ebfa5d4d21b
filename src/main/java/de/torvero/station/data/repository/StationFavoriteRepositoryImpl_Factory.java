/*
 * Builds StationFavoriteRepositoryImpl instances for dependency injection from three providers.
 * Each get() call asks every provider for a value in constructor order (DAO, optional station
 * delegate, favorites delegate) and passes the values to newInstance. That means every call builds
 * a new repository, while its dependencies are shared only if the providers return the same
 * objects. The create overloads accept Dagger or javax providers, and newInstance lets a caller
 * build the repository from ready values without any providers.
 */
package de.torvero.station.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.data.database.dao.StationEntityDao;
import de.torvero.common.data.database.entities.StationEntity;
import de.torvero.common.favorites.delegate.FavoritesOperationsDelegate;
import de.torvero.common.station.delegate.StationDelegate;

import java.util.Optional;

public final class StationFavoriteRepositoryImpl_Factory implements Factory<StationFavoriteRepositoryImpl> {
  private final Provider<StationEntityDao> daoProvider;

  /**
   * Supplies an Optional, so the repository can be built when no station delegate is bound; an
   * empty Optional is passed through unchanged.
   */
  private final Provider<Optional<StationDelegate>> stationDelegateProvider;

  /**
   * The delegate is typed to StationEntity, matching the entities the DAO handles.
   */
  private final Provider<FavoritesOperationsDelegate<StationEntity>> favoritesOperationsDelegateProvider;

  public StationFavoriteRepositoryImpl_Factory(Provider<StationEntityDao> daoProvider,
      Provider<Optional<StationDelegate>> stationDelegateProvider,
      Provider<FavoritesOperationsDelegate<StationEntity>> favoritesOperationsDelegateProvider) {
    this.daoProvider = daoProvider;
    this.stationDelegateProvider = stationDelegateProvider;
    this.favoritesOperationsDelegateProvider = favoritesOperationsDelegateProvider;
  }

  @Override
  public StationFavoriteRepositoryImpl get() {
    // Providers are queried on each call rather than once at construction, so a provider that
    // scopes or caches its value decides whether repositories share dependencies.
    return newInstance(daoProvider.get(), stationDelegateProvider.get(), favoritesOperationsDelegateProvider.get());
  }

  public static StationFavoriteRepositoryImpl_Factory create(
      javax.inject.Provider<StationEntityDao> daoProvider,
      javax.inject.Provider<Optional<StationDelegate>> stationDelegateProvider,
      javax.inject.Provider<FavoritesOperationsDelegate<StationEntity>> favoritesOperationsDelegateProvider) {
    // Each javax provider is adapted with Providers.asDaggerProvider before it is stored, so both
    // create overloads lead to the same constructor.
    return new StationFavoriteRepositoryImpl_Factory(Providers.asDaggerProvider(daoProvider), Providers.asDaggerProvider(stationDelegateProvider), Providers.asDaggerProvider(favoritesOperationsDelegateProvider));
  }

  public static StationFavoriteRepositoryImpl_Factory create(Provider<StationEntityDao> daoProvider,
      Provider<Optional<StationDelegate>> stationDelegateProvider,
      Provider<FavoritesOperationsDelegate<StationEntity>> favoritesOperationsDelegateProvider) {
    return new StationFavoriteRepositoryImpl_Factory(daoProvider, stationDelegateProvider, favoritesOperationsDelegateProvider);
  }

  public static StationFavoriteRepositoryImpl newInstance(StationEntityDao dao,
      Optional<StationDelegate> stationDelegate,
      FavoritesOperationsDelegate<StationEntity> favoritesOperationsDelegate) {
    // Arguments are forwarded in the repository constructor's order; swapping the two delegate
    // parameters would not compile because their types differ.
    return new StationFavoriteRepositoryImpl(dao, stationDelegate, favoritesOperationsDelegate);
  }
}
