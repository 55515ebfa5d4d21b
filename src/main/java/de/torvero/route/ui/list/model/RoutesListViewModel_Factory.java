/*
 * Builds RoutesListViewModel instances for Dagger from thirteen providers, one per constructor
 * argument. The providers are stored at construction and read only in get(). get() pulls one value
 * from each provider on every call and passes them in a fixed order to newInstance, so each call
 * yields a new view model. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are first wrapped with Providers.asDaggerProvider. newInstance can also
 * be called on its own when the dependencies are already resolved.
 */
package de.torvero.route.ui.list.model;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.location.GetCurrentLocation;
import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.route.data.repository.RouteRepository;
import de.torvero.route.delegate.RouteDomainDelegate;
import de.torvero.route.domain.use_case.AddRouteHistory;
import de.torvero.route.domain.use_case.GetBookmark;
import de.torvero.route.domain.use_case.GetFavoriteRoutes;
import de.torvero.route.domain.use_case.GetRouteSetting;
import de.torvero.route.domain.use_case.IsSearchSettingsDefault;
import de.torvero.route.domain.use_case.SaveLastUpdated;
import de.torvero.route.domain.use_case.SetFavoriteRoute;

import java.util.Optional;

/**
 * Implements Dagger's Factory, so get() is the one entry point through which a view model is
 * obtained.
 */
public final class RoutesListViewModel_Factory implements Factory<RoutesListViewModel> {
  /**
   * The factory holds only this provider, never a Context itself. A Context is fetched fresh for
   * each view model built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<GetRouteSetting> getRouteSettingsProvider;

  private final Provider<GetCurrentLocation> getCurrentLocationProvider;

  private final Provider<AddRouteHistory> addRouteHistoryProvider;

  private final Provider<IsSearchSettingsDefault> isSearchSettingsDefaultProvider;

  private final Provider<SetFavoriteRoute> setFavoriteRouteProvider;

  private final Provider<GetFavoriteRoutes> getFavoriteRoutesProvider;

  /**
   * Yields an Optional that is passed through unchanged. Whether a delegate is present is decided
   * by whatever supplies this provider, not by the factory.
   */
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  /**
   * Also passed through as an Optional, unchanged, just like the route delegate.
   */
  private final Provider<Optional<RouteDomainDelegate>> routeDomainDelegateProvider;

  private final Provider<SaveLastUpdated> saveLastUpdatedProvider;

  private final Provider<GetBookmark> getBookmarkProvider;

  private final Provider<AppFeature> appFeatureProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs. Both create overloads rely on this parameter order.
   */
  public RoutesListViewModel_Factory(Provider<Context> contextProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<GetRouteSetting> getRouteSettingsProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<AddRouteHistory> addRouteHistoryProvider,
      Provider<IsSearchSettingsDefault> isSearchSettingsDefaultProvider,
      Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      Provider<GetFavoriteRoutes> getFavoriteRoutesProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<RouteDomainDelegate>> routeDomainDelegateProvider,
      Provider<SaveLastUpdated> saveLastUpdatedProvider,
      Provider<GetBookmark> getBookmarkProvider, Provider<AppFeature> appFeatureProvider) {
    this.contextProvider = contextProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.getRouteSettingsProvider = getRouteSettingsProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.addRouteHistoryProvider = addRouteHistoryProvider;
    this.isSearchSettingsDefaultProvider = isSearchSettingsDefaultProvider;
    this.setFavoriteRouteProvider = setFavoriteRouteProvider;
    this.getFavoriteRoutesProvider = getFavoriteRoutesProvider;
    this.routeDelegateProvider = routeDelegateProvider;
    this.routeDomainDelegateProvider = routeDomainDelegateProvider;
    this.saveLastUpdatedProvider = saveLastUpdatedProvider;
    this.getBookmarkProvider = getBookmarkProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public RoutesListViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // For example, if the fifth one, addRouteHistoryProvider, throws, the remaining eight are
    // never called and no view model is built.
    return newInstance(contextProvider.get(), routeRepositoryProvider.get(), getRouteSettingsProvider.get(), getCurrentLocationProvider.get(), addRouteHistoryProvider.get(), isSearchSettingsDefaultProvider.get(), setFavoriteRouteProvider.get(), getFavoriteRoutesProvider.get(), routeDelegateProvider.get(), routeDomainDelegateProvider.get(), saveLastUpdatedProvider.get(), getBookmarkProvider.get(), appFeatureProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * calling the constructor. The rest of the factory therefore deals with a single provider type.
   */
  public static RoutesListViewModel_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<GetRouteSetting> getRouteSettingsProvider,
      javax.inject.Provider<GetCurrentLocation> getCurrentLocationProvider,
      javax.inject.Provider<AddRouteHistory> addRouteHistoryProvider,
      javax.inject.Provider<IsSearchSettingsDefault> isSearchSettingsDefaultProvider,
      javax.inject.Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      javax.inject.Provider<GetFavoriteRoutes> getFavoriteRoutesProvider,
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<Optional<RouteDomainDelegate>> routeDomainDelegateProvider,
      javax.inject.Provider<SaveLastUpdated> saveLastUpdatedProvider,
      javax.inject.Provider<GetBookmark> getBookmarkProvider,
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    return new RoutesListViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(getRouteSettingsProvider), Providers.asDaggerProvider(getCurrentLocationProvider), Providers.asDaggerProvider(addRouteHistoryProvider), Providers.asDaggerProvider(isSearchSettingsDefaultProvider), Providers.asDaggerProvider(setFavoriteRouteProvider), Providers.asDaggerProvider(getFavoriteRoutesProvider), Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(routeDomainDelegateProvider), Providers.asDaggerProvider(saveLastUpdatedProvider), Providers.asDaggerProvider(getBookmarkProvider), Providers.asDaggerProvider(appFeatureProvider));
  }

  /**
   * Takes Dagger providers as they are and passes them straight to the constructor in the same
   * order.
   */
  public static RoutesListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<GetRouteSetting> getRouteSettingsProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<AddRouteHistory> addRouteHistoryProvider,
      Provider<IsSearchSettingsDefault> isSearchSettingsDefaultProvider,
      Provider<SetFavoriteRoute> setFavoriteRouteProvider,
      Provider<GetFavoriteRoutes> getFavoriteRoutesProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<RouteDomainDelegate>> routeDomainDelegateProvider,
      Provider<SaveLastUpdated> saveLastUpdatedProvider,
      Provider<GetBookmark> getBookmarkProvider, Provider<AppFeature> appFeatureProvider) {
    return new RoutesListViewModel_Factory(contextProvider, routeRepositoryProvider, getRouteSettingsProvider, getCurrentLocationProvider, addRouteHistoryProvider, isSearchSettingsDefaultProvider, setFavoriteRouteProvider, getFavoriteRoutesProvider, routeDelegateProvider, routeDomainDelegateProvider, saveLastUpdatedProvider, getBookmarkProvider, appFeatureProvider);
  }

  /**
   * Builds the view model from already resolved values, with no providers involved. All thirteen
   * parameters have distinct types, including the two Optionals with different type arguments.
   * Passing two of them in swapped order therefore fails to compile rather than miswiring the view
   * model.
   */
  public static RoutesListViewModel newInstance(Context context, RouteRepository routeRepository,
      GetRouteSetting getRouteSettings, GetCurrentLocation getCurrentLocation,
      AddRouteHistory addRouteHistory, IsSearchSettingsDefault isSearchSettingsDefault,
      SetFavoriteRoute setFavoriteRoute, GetFavoriteRoutes getFavoriteRoutes,
      Optional<RouteDelegate> routeDelegate, Optional<RouteDomainDelegate> routeDomainDelegate,
      SaveLastUpdated saveLastUpdated, GetBookmark getBookmark, AppFeature appFeature) {
    return new RoutesListViewModel(context, routeRepository, getRouteSettings, getCurrentLocation, addRouteHistory, isSearchSettingsDefault, setFavoriteRoute, getFavoriteRoutes, routeDelegate, routeDomainDelegate, saveLastUpdated, getBookmark, appFeature);
  }
}
