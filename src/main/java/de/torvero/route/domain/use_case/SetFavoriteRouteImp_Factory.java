/*
 * Supplies SetFavoriteRouteImp objects to Dagger by reading a stored RouteFavoriteRepository
 * provider and passing the value to the constructor. Each get() returns a new SetFavoriteRouteImp,
 * while sharing of the repository depends on the provider's scope. The static create overloads
 * differ only in the provider type they accept, and newInstance builds the object directly.
 */
package de.torvero.route.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.data.repository.RouteFavoriteRepository;

public final class SetFavoriteRouteImp_Factory implements Factory<SetFavoriteRouteImp> {
  private final Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider;

  public SetFavoriteRouteImp_Factory(
      Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider) {
    this.routeFavoriteRepositoryProvider = routeFavoriteRepositoryProvider;
  }

  @Override
  public SetFavoriteRouteImp get() {
    // The repository is requested at call time, not at construction.
    return newInstance(routeFavoriteRepositoryProvider.get());
  }

  /**
   * javax.inject providers are wrapped so the stored field has one provider type.
   */
  public static SetFavoriteRouteImp_Factory create(
      javax.inject.Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider) {
    return new SetFavoriteRouteImp_Factory(Providers.asDaggerProvider(routeFavoriteRepositoryProvider));
  }

  public static SetFavoriteRouteImp_Factory create(
      Provider<RouteFavoriteRepository> routeFavoriteRepositoryProvider) {
    return new SetFavoriteRouteImp_Factory(routeFavoriteRepositoryProvider);
  }

  /**
   * Direct constructor path with no provider lookup.
   */
  public static SetFavoriteRouteImp newInstance(
      RouteFavoriteRepository routeFavoriteRepository) {
    return new SetFavoriteRouteImp(routeFavoriteRepository);
  }
}
