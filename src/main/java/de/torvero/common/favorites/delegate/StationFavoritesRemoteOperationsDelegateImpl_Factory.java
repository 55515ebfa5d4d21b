/*
 * Creates a StationFavoritesRemoteOperationsDelegateImpl around the StationDelegate held in
 * routeDelegateProvider. Each get() fetches that delegate at call time and hands it to
 * newInstance, so a new instance is built per request.
 */
package de.torvero.common.favorites.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.station.delegate.StationDelegate;

public final class StationFavoritesRemoteOperationsDelegateImpl_Factory implements Factory<StationFavoritesRemoteOperationsDelegateImpl> {
  /**
   * Holds the StationDelegate source; it is read only inside get(), never in the constructor.
   */
  private final Provider<StationDelegate> routeDelegateProvider;

  public StationFavoritesRemoteOperationsDelegateImpl_Factory(
      Provider<StationDelegate> routeDelegateProvider) {
    this.routeDelegateProvider = routeDelegateProvider;
  }

  @Override
  public StationFavoritesRemoteOperationsDelegateImpl get() {
    return newInstance(routeDelegateProvider.get());
  }

  public static StationFavoritesRemoteOperationsDelegateImpl_Factory create(
      javax.inject.Provider<StationDelegate> routeDelegateProvider) {
    // Wraps the javax.inject.Provider so the stored field always has the Dagger provider type.
    return new StationFavoritesRemoteOperationsDelegateImpl_Factory(Providers.asDaggerProvider(routeDelegateProvider));
  }

  public static StationFavoritesRemoteOperationsDelegateImpl_Factory create(
      Provider<StationDelegate> routeDelegateProvider) {
    return new StationFavoritesRemoteOperationsDelegateImpl_Factory(routeDelegateProvider);
  }

  public static StationFavoritesRemoteOperationsDelegateImpl newInstance(
      StationDelegate routeDelegate) {
    return new StationFavoritesRemoteOperationsDelegateImpl(routeDelegate);
  }
}
