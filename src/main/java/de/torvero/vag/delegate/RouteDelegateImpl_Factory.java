/*
 * Builds RouteDelegateImpl objects for Dagger from eight providers: products (repository and API),
 * stations (search, history, favorites), an optional AuthDelegate, the route favorite API and
 * active-ticket intents. The constructor stores the providers, and they are read only in get(),
 * which resolves all eight in a fixed order and passes them to newInstance. The factory keeps no
 * delegate instance, so every get() returns a new one, while any sharing of the dependencies is
 * left to the providers.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.delegate.AuthDelegate;
import de.torvero.station.data.repository.StationFavoriteRepository;
import de.torvero.station.data.repository.StationHistoryRepository;
import de.torvero.station.data.repository.StationSearchRepository;
import de.syrozo.core.route.domain.webservice.RouteFavoriteApi;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ActiveTicketsIntents;
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository;
import de.syrozo.core.ticketing.product.domain.webservice.ProductApi;

import java.util.Optional;

/**
 * The eight fields mirror the RouteDelegateImpl constructor parameters one to one. Adding a
 * dependency means adding a field, a constructor parameter, a get() argument and a parameter in
 * both create overloads and in newInstance, each at the same position.
 */
public final class RouteDelegateImpl_Factory implements Factory<RouteDelegateImpl> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductApi> productApiProvider;

  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  private final Provider<StationHistoryRepository> stationHistoryRepositoryProvider;

  /**
   * Provides an Optional, so the delegate can be built when no AuthDelegate is bound; the value is
   * passed on without unwrapping.
   */
  private final Provider<Optional<AuthDelegate>> authDelegateProvider;

  private final Provider<RouteFavoriteApi> routeFavoriteApiProvider;

  private final Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider;

  private final Provider<ActiveTicketsIntents> activeTicketsIntentProvider;

  /**
   * Assigns the providers without validation; a null provider surfaces only as a
   * NullPointerException inside get().
   */
  public RouteDelegateImpl_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductApi> productApiProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      Provider<Optional<AuthDelegate>> authDelegateProvider,
      Provider<RouteFavoriteApi> routeFavoriteApiProvider,
      Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      Provider<ActiveTicketsIntents> activeTicketsIntentProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productApiProvider = productApiProvider;
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
    this.stationHistoryRepositoryProvider = stationHistoryRepositoryProvider;
    this.authDelegateProvider = authDelegateProvider;
    this.routeFavoriteApiProvider = routeFavoriteApiProvider;
    this.stationFavoriteRepositoryProvider = stationFavoriteRepositoryProvider;
    this.activeTicketsIntentProvider = activeTicketsIntentProvider;
  }

  @Override
  public RouteDelegateImpl get() {
    // Resolves all eight providers on every call and constructs a new delegate from them. The
    // order is product repository, product API, station search, station history, auth, route
    // favorite API, station favorites, active tickets.
    return newInstance(productRepositoryProvider.get(), productApiProvider.get(), stationSearchRepositoryProvider.get(), stationHistoryRepositoryProvider.get(), authDelegateProvider.get(), routeFavoriteApiProvider.get(), stationFavoriteRepositoryProvider.get(), activeTicketsIntentProvider.get());
  }

  public static RouteDelegateImpl_Factory create(
      javax.inject.Provider<ProductRepository> productRepositoryProvider,
      javax.inject.Provider<ProductApi> productApiProvider,
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider,
      javax.inject.Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      javax.inject.Provider<Optional<AuthDelegate>> authDelegateProvider,
      javax.inject.Provider<RouteFavoriteApi> routeFavoriteApiProvider,
      javax.inject.Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      javax.inject.Provider<ActiveTicketsIntents> activeTicketsIntentProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider and passed at the same
    // position in which it was received.
    return new RouteDelegateImpl_Factory(Providers.asDaggerProvider(productRepositoryProvider), Providers.asDaggerProvider(productApiProvider), Providers.asDaggerProvider(stationSearchRepositoryProvider), Providers.asDaggerProvider(stationHistoryRepositoryProvider), Providers.asDaggerProvider(authDelegateProvider), Providers.asDaggerProvider(routeFavoriteApiProvider), Providers.asDaggerProvider(stationFavoriteRepositoryProvider), Providers.asDaggerProvider(activeTicketsIntentProvider));
  }

  /**
   * Overload for dagger.internal providers, which are stored without wrapping; its parameter order
   * is the same as in the javax.inject overload.
   */
  public static RouteDelegateImpl_Factory create(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductApi> productApiProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      Provider<Optional<AuthDelegate>> authDelegateProvider,
      Provider<RouteFavoriteApi> routeFavoriteApiProvider,
      Provider<StationFavoriteRepository> stationFavoriteRepositoryProvider,
      Provider<ActiveTicketsIntents> activeTicketsIntentProvider) {
    return new RouteDelegateImpl_Factory(productRepositoryProvider, productApiProvider, stationSearchRepositoryProvider, stationHistoryRepositoryProvider, authDelegateProvider, routeFavoriteApiProvider, stationFavoriteRepositoryProvider, activeTicketsIntentProvider);
  }

  public static RouteDelegateImpl newInstance(ProductRepository productRepository,
      ProductApi productApi, StationSearchRepository stationSearchRepository,
      StationHistoryRepository stationHistoryRepository, Optional<AuthDelegate> authDelegate,
      RouteFavoriteApi routeFavoriteApi, StationFavoriteRepository stationFavoriteRepository,
      ActiveTicketsIntents activeTicketsIntent) {
    // Static construction path used by get(); callers with ready objects can use it directly, for
    // example with Optional.empty() for the auth parameter.
    return new RouteDelegateImpl(productRepository, productApi, stationSearchRepository, stationHistoryRepository, authDelegate, routeFavoriteApi, stationFavoriteRepository, activeTicketsIntent);
  }
}
