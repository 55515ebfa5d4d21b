/*
 * Builds TicketingDelegateImpl objects for Dagger by taking one instance from each of seven
 * providers and passing them, in order, to the constructor. The two static create overloads build
 * the factory. One of them adapts javax.inject providers through Providers.asDaggerProvider first.
 * get() does the per-request work: it resolves every provider and then hands the results to
 * newInstance. newInstance can also be called directly when all seven dependencies are already at
 * hand. The factory keeps no cache, so each get() call returns a new TicketingDelegateImpl.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.data.repository.RouteRepository;
import de.torvero.station.data.repository.StationHistoryRepository;
import de.torvero.station.data.repository.StationRemoteRepository;
import de.torvero.station.data.repository.StationSearchRepository;
import de.torvero.vag.navigation.Navigator;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;
import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectly;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketingDelegateImpl_Factory implements Factory<TicketingDelegateImpl> {
  // Each field holds a provider rather than a resolved object, so nothing is created until get()
  // runs, and each get() call asks every provider again.
  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<StationSearchRepository> stationSearchRepositoryProvider;

  private final Provider<StationHistoryRepository> stationHistoryRepositoryProvider;

  private final Provider<StationRemoteRepository> stationRemoteRepositoryProvider;

  private final Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NasNavigationProvider> nasNavigationProvider;

  public TicketingDelegateImpl_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      Provider<StationRemoteRepository> stationRemoteRepositoryProvider,
      Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider,
      Provider<Navigator> navigatorProvider, Provider<NasNavigationProvider> nasNavigationProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.stationSearchRepositoryProvider = stationSearchRepositoryProvider;
    this.stationHistoryRepositoryProvider = stationHistoryRepositoryProvider;
    this.stationRemoteRepositoryProvider = stationRemoteRepositoryProvider;
    this.showSingleTicketDirectlyProvider = showSingleTicketDirectlyProvider;
    this.navigatorProvider = navigatorProvider;
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public TicketingDelegateImpl get() {
    // Resolves the providers left to right in constructor parameter order. For example, if
    // stationHistoryRepositoryProvider throws, the route and station-search dependencies have
    // already been fetched but no delegate is constructed.
    return newInstance(routeRepositoryProvider.get(), stationSearchRepositoryProvider.get(), stationHistoryRepositoryProvider.get(), stationRemoteRepositoryProvider.get(), showSingleTicketDirectlyProvider.get(), navigatorProvider.get(), nasNavigationProvider.get());
  }

  // Overload for callers holding javax.inject.Provider instances. Each of the seven is wrapped by
  // Providers.asDaggerProvider so that all stored fields have the dagger.internal.Provider type.
  public static TicketingDelegateImpl_Factory create(
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<StationSearchRepository> stationSearchRepositoryProvider,
      javax.inject.Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      javax.inject.Provider<StationRemoteRepository> stationRemoteRepositoryProvider,
      javax.inject.Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider,
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    return new TicketingDelegateImpl_Factory(Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(stationSearchRepositoryProvider), Providers.asDaggerProvider(stationHistoryRepositoryProvider), Providers.asDaggerProvider(stationRemoteRepositoryProvider), Providers.asDaggerProvider(showSingleTicketDirectlyProvider), Providers.asDaggerProvider(navigatorProvider), Providers.asDaggerProvider(nasNavigationProvider));
  }

  // Overload taking dagger.internal.Provider values, which are stored as given without wrapping.
  public static TicketingDelegateImpl_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<StationSearchRepository> stationSearchRepositoryProvider,
      Provider<StationHistoryRepository> stationHistoryRepositoryProvider,
      Provider<StationRemoteRepository> stationRemoteRepositoryProvider,
      Provider<ShowSingleTicketDirectly> showSingleTicketDirectlyProvider,
      Provider<Navigator> navigatorProvider, Provider<NasNavigationProvider> nasNavigationProvider) {
    return new TicketingDelegateImpl_Factory(routeRepositoryProvider, stationSearchRepositoryProvider, stationHistoryRepositoryProvider, stationRemoteRepositoryProvider, showSingleTicketDirectlyProvider, navigatorProvider, nasNavigationProvider);
  }

  // Single construction path shared by get() and by callers that already have the instances.
  // Arguments are passed in the same order the TicketingDelegateImpl constructor takes them, so
  // any change to that constructor must be mirrored here and in get().
  public static TicketingDelegateImpl newInstance(RouteRepository routeRepository,
      StationSearchRepository stationSearchRepository,
      StationHistoryRepository stationHistoryRepository,
      StationRemoteRepository stationRemoteRepository,
      ShowSingleTicketDirectly showSingleTicketDirectly, Navigator navigator,
      NasNavigationProvider nasNavigationProvider) {
    return new TicketingDelegateImpl(routeRepository, stationSearchRepository, stationHistoryRepository, stationRemoteRepository, showSingleTicketDirectly, navigator, nasNavigationProvider);
  }
}
