/*
 * Builds RouteDetailsViewModel instances for the dependency injection graph. The constructor
 * stores one provider per view model dependency. get() pulls a fresh value from each provider and
 * hands them to newInstance, which calls the view model constructor. The two create overloads are
 * the wiring entry points: one accepts javax.inject providers and adapts them, the other takes
 * Dagger providers unchanged. The argument order is the same everywhere and must match the
 * RouteDetailsViewModel constructor.
 */
package de.torvero.route.ui.detail.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.common.route.usecase.SaveBookmark;
import de.torvero.route.data.repository.RouteRepository;
import de.torvero.route.domain.use_case.AddRouteHistory;
import de.torvero.route.domain.use_case.GetBookmark;
import de.torvero.route.domain.use_case.GetLastUpdated;
import de.torvero.route.domain.use_case.RefreshRoute;
import de.torvero.route.domain.use_case.SaveLastUpdated;

import java.util.Optional;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouteDetailsViewModel_Factory implements Factory<RouteDetailsViewModel> {
  // Each field holds the source for one constructor argument of the view model; the factory keeps
  // them for its whole lifetime and reads them only in get().
  private final Provider<AppFeature> appFeatureProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  // This provider yields an Optional, so the view model must cope with an empty value when no
  // RouteDelegate is present.
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<AddRouteHistory> addRouteHistoryProvider;

  private final Provider<RefreshRoute> refreshRouteProvider;

  private final Provider<SaveBookmark> saveBookmarkProvider;

  private final Provider<GetBookmark> getBookmarkProvider;

  private final Provider<SaveLastUpdated> saveLastUpdatedProvider;

  private final Provider<GetLastUpdated> getLastUpdatedProvider;

  // Only stores the nine providers; nothing is resolved until get() runs, so building the factory
  // creates no dependency.
  public RouteDetailsViewModel_Factory(Provider<AppFeature> appFeatureProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<AddRouteHistory> addRouteHistoryProvider,
      Provider<RefreshRoute> refreshRouteProvider, Provider<SaveBookmark> saveBookmarkProvider,
      Provider<GetBookmark> getBookmarkProvider, Provider<SaveLastUpdated> saveLastUpdatedProvider,
      Provider<GetLastUpdated> getLastUpdatedProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeDelegateProvider = routeDelegateProvider;
    this.addRouteHistoryProvider = addRouteHistoryProvider;
    this.refreshRouteProvider = refreshRouteProvider;
    this.saveBookmarkProvider = saveBookmarkProvider;
    this.getBookmarkProvider = getBookmarkProvider;
    this.saveLastUpdatedProvider = saveLastUpdatedProvider;
    this.getLastUpdatedProvider = getLastUpdatedProvider;
  }

  @Override
  public RouteDetailsViewModel get() {
    // Each call asks every provider for a value, in constructor-parameter order, and constructs a
    // new view model; whether those dependencies are shared between calls depends on each
    // provider, not on this factory.
    return newInstance(appFeatureProvider.get(), routeRepositoryProvider.get(), routeDelegateProvider.get(), addRouteHistoryProvider.get(), refreshRouteProvider.get(), saveBookmarkProvider.get(), getBookmarkProvider.get(), saveLastUpdatedProvider.get(), getLastUpdatedProvider.get());
  }

  // Wraps each javax.inject.Provider with Providers.asDaggerProvider so callers holding that
  // provider type can still build the factory; each wrapper forwards get() to the provider it
  // wraps.
  public static RouteDetailsViewModel_Factory create(
      javax.inject.Provider<AppFeature> appFeatureProvider,
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<AddRouteHistory> addRouteHistoryProvider,
      javax.inject.Provider<RefreshRoute> refreshRouteProvider,
      javax.inject.Provider<SaveBookmark> saveBookmarkProvider,
      javax.inject.Provider<GetBookmark> getBookmarkProvider,
      javax.inject.Provider<SaveLastUpdated> saveLastUpdatedProvider,
      javax.inject.Provider<GetLastUpdated> getLastUpdatedProvider) {
    return new RouteDetailsViewModel_Factory(Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(addRouteHistoryProvider), Providers.asDaggerProvider(refreshRouteProvider), Providers.asDaggerProvider(saveBookmarkProvider), Providers.asDaggerProvider(getBookmarkProvider), Providers.asDaggerProvider(saveLastUpdatedProvider), Providers.asDaggerProvider(getLastUpdatedProvider));
  }

  // Overload for callers that already hold Dagger providers; passes them through unchanged.
  public static RouteDetailsViewModel_Factory create(Provider<AppFeature> appFeatureProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<AddRouteHistory> addRouteHistoryProvider,
      Provider<RefreshRoute> refreshRouteProvider, Provider<SaveBookmark> saveBookmarkProvider,
      Provider<GetBookmark> getBookmarkProvider, Provider<SaveLastUpdated> saveLastUpdatedProvider,
      Provider<GetLastUpdated> getLastUpdatedProvider) {
    return new RouteDetailsViewModel_Factory(appFeatureProvider, routeRepositoryProvider, routeDelegateProvider, addRouteHistoryProvider, refreshRouteProvider, saveBookmarkProvider, getBookmarkProvider, saveLastUpdatedProvider, getLastUpdatedProvider);
  }

  // Constructs the view model from dependencies that are already resolved, so callers can skip the
  // providers; get() also goes through here, which keeps construction in one place.
  public static RouteDetailsViewModel newInstance(AppFeature appFeature,
      RouteRepository routeRepository, Optional<RouteDelegate> routeDelegate,
      AddRouteHistory addRouteHistory, RefreshRoute refreshRoute, SaveBookmark saveBookmark,
      GetBookmark getBookmark, SaveLastUpdated saveLastUpdated, GetLastUpdated getLastUpdated) {
    return new RouteDetailsViewModel(appFeature, routeRepository, routeDelegate, addRouteHistory, refreshRoute, saveBookmark, getBookmark, saveLastUpdated, getLastUpdated);
  }
}
