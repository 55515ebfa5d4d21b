/*
 * Builds StationDelegateImpl objects for Dagger from an optional AuthDelegate provider and a
 * StationFavoriteApi provider. Both are stored once and resolved on every get(), auth first, then
 * handed to newInstance, which constructs a new delegate each time.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.delegate.AuthDelegate;
import de.syrozo.core.station.domain.webservice.StationFavoriteApi;

import java.util.Optional;

public final class StationDelegateImpl_Factory implements Factory<StationDelegateImpl> {
  /**
   * Supplies an Optional, so an empty value is passed through when no AuthDelegate is available.
   */
  private final Provider<Optional<AuthDelegate>> authDelegateProvider;

  private final Provider<StationFavoriteApi> stationFavoriteApiProvider;

  public StationDelegateImpl_Factory(Provider<Optional<AuthDelegate>> authDelegateProvider,
      Provider<StationFavoriteApi> stationFavoriteApiProvider) {
    this.authDelegateProvider = authDelegateProvider;
    this.stationFavoriteApiProvider = stationFavoriteApiProvider;
  }

  @Override
  public StationDelegateImpl get() {
    return newInstance(authDelegateProvider.get(), stationFavoriteApiProvider.get());
  }

  public static StationDelegateImpl_Factory create(
      javax.inject.Provider<Optional<AuthDelegate>> authDelegateProvider,
      javax.inject.Provider<StationFavoriteApi> stationFavoriteApiProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider in the order received.
    return new StationDelegateImpl_Factory(Providers.asDaggerProvider(authDelegateProvider), Providers.asDaggerProvider(stationFavoriteApiProvider));
  }

  public static StationDelegateImpl_Factory create(
      Provider<Optional<AuthDelegate>> authDelegateProvider,
      Provider<StationFavoriteApi> stationFavoriteApiProvider) {
    return new StationDelegateImpl_Factory(authDelegateProvider, stationFavoriteApiProvider);
  }

  public static StationDelegateImpl newInstance(Optional<AuthDelegate> authDelegate,
      StationFavoriteApi stationFavoriteApi) {
    // The argument order, auth then favorite API, must match the StationDelegateImpl constructor.
    return new StationDelegateImpl(authDelegate, stationFavoriteApi);
  }
}
