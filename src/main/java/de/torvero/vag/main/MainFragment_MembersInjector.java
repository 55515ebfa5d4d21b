/*
 * Fills five delegate fields of a MainFragment after the fragment already exists, rather than
 * through its constructor. injectMembers reads each provider once and passes the value to a static
 * setter. Each setter assigns the fragment's field directly, so those fields must be visible from
 * this package. Every value is an Optional, so a delegate can be absent and the fragment has to
 * handle an empty one.
 */
package de.torvero.vag.main;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.disruption.delegate.DisruptionDelegate;
import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.common.station.delegate.StationDelegate;
import de.torvero.multi_modal.delegate.MultiModalDelegate;
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate;

import java.util.Optional;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Every provider yields an Optional wrapper, not the delegate itself. An empty Optional is
   * assigned like any other value.
   */
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<Optional<StationDelegate>> stationDelegateProvider;

  private final Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider;

  private final Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider;

  private final Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider;

  public MainFragment_MembersInjector(Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<StationDelegate>> stationDelegateProvider,
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider,
      Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider) {
    this.routeDelegateProvider = routeDelegateProvider;
    this.stationDelegateProvider = stationDelegateProvider;
    this.multiModalDelegateProvider = multiModalDelegateProvider;
    this.multiModalNavigationDelegateProvider = multiModalNavigationDelegateProvider;
    this.disruptionDelegateProvider = disruptionDelegateProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<MainFragment> create(
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<StationDelegate>> stationDelegateProvider,
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider,
      Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider) {
    return new MainFragment_MembersInjector(routeDelegateProvider, stationDelegateProvider, multiModalDelegateProvider, multiModalNavigationDelegateProvider, disruptionDelegateProvider);
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider and otherwise behaves the
   * same as the other create.
   */
  public static MembersInjector<MainFragment> create(
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<Optional<StationDelegate>> stationDelegateProvider,
      javax.inject.Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      javax.inject.Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider,
      javax.inject.Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider) {
    return new MainFragment_MembersInjector(Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(stationDelegateProvider), Providers.asDaggerProvider(multiModalDelegateProvider), Providers.asDaggerProvider(multiModalNavigationDelegateProvider), Providers.asDaggerProvider(disruptionDelegateProvider));
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectRouteDelegate(instance, routeDelegateProvider.get());
    injectStationDelegate(instance, stationDelegateProvider.get());
    injectMultiModalDelegate(instance, multiModalDelegateProvider.get());
    injectMultiModalNavigationDelegate(instance, multiModalNavigationDelegateProvider.get());
    injectDisruptionDelegate(instance, disruptionDelegateProvider.get());
  }

  /**
   * These static setters let a caller set a single field with a given value, without going through
   * a provider.
   */
  public static void injectRouteDelegate(MainFragment instance,
      Optional<RouteDelegate> routeDelegate) {
    instance.routeDelegate = routeDelegate;
  }

  public static void injectStationDelegate(MainFragment instance,
      Optional<StationDelegate> stationDelegate) {
    instance.stationDelegate = stationDelegate;
  }

  public static void injectMultiModalDelegate(MainFragment instance,
      Optional<MultiModalDelegate> multiModalDelegate) {
    instance.multiModalDelegate = multiModalDelegate;
  }

  public static void injectMultiModalNavigationDelegate(MainFragment instance,
      Optional<MultiModalNavigationDelegate> multiModalNavigationDelegate) {
    instance.multiModalNavigationDelegate = multiModalNavigationDelegate;
  }

  public static void injectDisruptionDelegate(MainFragment instance,
      Optional<DisruptionDelegate> disruptionDelegate) {
    instance.disruptionDelegate = disruptionDelegate;
  }
}
