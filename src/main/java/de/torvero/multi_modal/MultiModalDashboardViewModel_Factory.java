/*
 * Builds MultiModalDashboardViewModel from six dependencies, three of them wrapped in Optional.
 * The constructor only keeps the providers. get() resolves all six in parameter order and passes
 * them to newInstance, which calls the view model constructor. The create overloads differ only in
 * whether javax.inject providers must first be adapted with Providers.asDaggerProvider.
 */
package de.torvero.multi_modal;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate;
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate;
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboarding;
import de.torvero.route.data.repository.RouteRepository;
import de.torvero.route.domain.use_case.GetBookmark;

import java.util.Optional;

public final class MultiModalDashboardViewModel_Factory implements Factory<MultiModalDashboardViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  /**
   * RouteDelegate, VehicleDomainDelegate and the navigation delegate arrive as Optional, so the
   * view model has to cope with an empty value for each. The repository, the onboarding check and
   * the bookmark lookup are passed as plain types.
   */
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<CheckOnboarding> checkOnboardingProvider;

  private final Provider<GetBookmark> getBookmarkProvider;

  private final Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider;

  private final Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider;

  /**
   * Nothing is resolved here; the six dependencies are looked up only when get() runs.
   */
  public MultiModalDashboardViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<CheckOnboarding> checkOnboardingProvider, Provider<GetBookmark> getBookmarkProvider,
      Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeDelegateProvider = routeDelegateProvider;
    this.checkOnboardingProvider = checkOnboardingProvider;
    this.getBookmarkProvider = getBookmarkProvider;
    this.vehicleDomainDelegateProvider = vehicleDomainDelegateProvider;
    this.multiModalNavigationDelegateProvider = multiModalNavigationDelegateProvider;
  }

  @Override
  public MultiModalDashboardViewModel get() {
    // All six providers are called on every get(). A new view model receives whatever each
    // provider returns at that moment, whether that provider is scoped or not.
    return newInstance(routeRepositoryProvider.get(), routeDelegateProvider.get(), checkOnboardingProvider.get(), getBookmarkProvider.get(), vehicleDomainDelegateProvider.get(), multiModalNavigationDelegateProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider before construction,
   * which yields the same kind of factory as the other overload.
   */
  public static MultiModalDashboardViewModel_Factory create(
      javax.inject.Provider<RouteRepository> routeRepositoryProvider,
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<CheckOnboarding> checkOnboardingProvider,
      javax.inject.Provider<GetBookmark> getBookmarkProvider,
      javax.inject.Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      javax.inject.Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider) {
    return new MultiModalDashboardViewModel_Factory(Providers.asDaggerProvider(routeRepositoryProvider), Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(checkOnboardingProvider), Providers.asDaggerProvider(getBookmarkProvider), Providers.asDaggerProvider(vehicleDomainDelegateProvider), Providers.asDaggerProvider(multiModalNavigationDelegateProvider));
  }

  /**
   * Passes dagger.internal providers straight through without adapting them.
   */
  public static MultiModalDashboardViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<CheckOnboarding> checkOnboardingProvider, Provider<GetBookmark> getBookmarkProvider,
      Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider) {
    return new MultiModalDashboardViewModel_Factory(routeRepositoryProvider, routeDelegateProvider, checkOnboardingProvider, getBookmarkProvider, vehicleDomainDelegateProvider, multiModalNavigationDelegateProvider);
  }

  /**
   * Can be used without providers, for example to build the view model from resolved values. Its
   * parameter list mirrors the MultiModalDashboardViewModel constructor, so a change there must be
   * repeated here, in get() and in both create overloads.
   */
  public static MultiModalDashboardViewModel newInstance(RouteRepository routeRepository,
      Optional<RouteDelegate> routeDelegate, CheckOnboarding checkOnboarding,
      GetBookmark getBookmark, Optional<VehicleDomainDelegate> vehicleDomainDelegate,
      Optional<MultiModalNavigationDelegate> multiModalNavigationDelegate) {
    return new MultiModalDashboardViewModel(routeRepository, routeDelegate, checkOnboarding, getBookmark, vehicleDomainDelegate, multiModalNavigationDelegate);
  }
}
