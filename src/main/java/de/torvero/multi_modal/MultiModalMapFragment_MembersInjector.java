/*
 * Sets the five delegate and feature fields of a MultiModalMapFragment from Dagger providers. The
 * static create overloads build the injector, and the javax.inject variant first wraps each
 * provider with Providers.asDaggerProvider. injectMembers then reads each provider once per call
 * and hands the value to the matching static inject method, which only assigns a field. Four of
 * the values are Optional wrappers and are stored as given, so an empty Optional reaches the
 * fragment unchanged. AppFeature is stored without a wrapper.
 */
package de.torvero.multi_modal;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.common.vehicle.delegate.VehicleDelegate;
import de.torvero.multi_modal.delegate.MultiModalDelegate;
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate;

import java.util.Optional;

/**
 * The inject methods write the fragment's fields directly, so those fields must be visible from
 * this package and cannot be private.
 */
public final class MultiModalMapFragment_MembersInjector implements MembersInjector<MultiModalMapFragment> {
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  private final Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider;

  private final Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider;

  private final Provider<AppFeature> appFeatureProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public MultiModalMapFragment_MembersInjector(
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    this.routeDelegateProvider = routeDelegateProvider;
    this.vehicleDelegateProvider = vehicleDelegateProvider;
    this.multiModalDelegateProvider = multiModalDelegateProvider;
    this.multiModalNavigationDelegateProvider = multiModalNavigationDelegateProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  public static MembersInjector<MultiModalMapFragment> create(
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    return new MultiModalMapFragment_MembersInjector(routeDelegateProvider, vehicleDelegateProvider, multiModalDelegateProvider, multiModalNavigationDelegateProvider, appFeatureProvider);
  }

  /**
   * Accepts plain javax.inject providers and adapts each one, so both provider types produce the
   * same injector.
   */
  public static MembersInjector<MultiModalMapFragment> create(
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      javax.inject.Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      javax.inject.Provider<Optional<MultiModalNavigationDelegate>> multiModalNavigationDelegateProvider,
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    return new MultiModalMapFragment_MembersInjector(Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(vehicleDelegateProvider), Providers.asDaggerProvider(multiModalDelegateProvider), Providers.asDaggerProvider(multiModalNavigationDelegateProvider), Providers.asDaggerProvider(appFeatureProvider));
  }

  /**
   * Calls get() on every provider each time it is invoked, so injecting again replaces all five
   * fields with whatever the providers return then. No assignment reads another field, so the
   * order of the five steps does not matter.
   */
  @Override
  public void injectMembers(MultiModalMapFragment instance) {
    injectRouteDelegate(instance, routeDelegateProvider.get());
    injectVehicleDelegate(instance, vehicleDelegateProvider.get());
    injectMultiModalDelegate(instance, multiModalDelegateProvider.get());
    injectMultiModalNavigationDelegate(instance, multiModalNavigationDelegateProvider.get());
    injectAppFeature(instance, appFeatureProvider.get());
  }

  /**
   * Static so that other code can set a single field without building an injector. It assigns the
   * Optional as is and does not unwrap it.
   */
  public static void injectRouteDelegate(MultiModalMapFragment instance,
      Optional<RouteDelegate> routeDelegate) {
    instance.routeDelegate = routeDelegate;
  }

  public static void injectVehicleDelegate(MultiModalMapFragment instance,
      Optional<VehicleDelegate> vehicleDelegate) {
    instance.vehicleDelegate = vehicleDelegate;
  }

  public static void injectMultiModalDelegate(MultiModalMapFragment instance,
      Optional<MultiModalDelegate> multiModalDelegate) {
    instance.multiModalDelegate = multiModalDelegate;
  }

  public static void injectMultiModalNavigationDelegate(MultiModalMapFragment instance,
      Optional<MultiModalNavigationDelegate> multiModalNavigationDelegate) {
    instance.multiModalNavigationDelegate = multiModalNavigationDelegate;
  }

  /**
   * Unlike the other four inject methods, this stores a plain AppFeature rather than an Optional.
   */
  public static void injectAppFeature(MultiModalMapFragment instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }
}
