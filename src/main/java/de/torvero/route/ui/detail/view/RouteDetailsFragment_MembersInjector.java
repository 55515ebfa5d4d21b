/*
 * Fills the injected fields of a RouteDetailsFragment from three providers. injectMembers reads
 * each provider once per call and writes the results through the static inject methods. Those
 * methods assign the fragment's fields directly, so the fields cannot be private. Both create
 * overloads return an injector; the javax.inject overload wraps its providers first.
 */
package de.torvero.route.ui.detail.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.route.delegate.RouteDelegate;
import de.torvero.common.vehicle.delegate.VehicleDelegate;

import java.util.Optional;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouteDetailsFragment_MembersInjector implements MembersInjector<RouteDetailsFragment> {
  private final Provider<AppFeature> appFeatureProvider;

  // Both delegates arrive wrapped in Optional, so the fragment must handle an empty value for
  // either one.
  private final Provider<Optional<RouteDelegate>> routeDelegateProvider;

  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  public RouteDetailsFragment_MembersInjector(Provider<AppFeature> appFeatureProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.routeDelegateProvider = routeDelegateProvider;
    this.vehicleDelegateProvider = vehicleDelegateProvider;
  }

  public static MembersInjector<RouteDetailsFragment> create(
      Provider<AppFeature> appFeatureProvider,
      Provider<Optional<RouteDelegate>> routeDelegateProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new RouteDetailsFragment_MembersInjector(appFeatureProvider, routeDelegateProvider, vehicleDelegateProvider);
  }

  public static MembersInjector<RouteDetailsFragment> create(
      javax.inject.Provider<AppFeature> appFeatureProvider,
      javax.inject.Provider<Optional<RouteDelegate>> routeDelegateProvider,
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider before building the
    // injector.
    return new RouteDetailsFragment_MembersInjector(Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(routeDelegateProvider), Providers.asDaggerProvider(vehicleDelegateProvider));
  }

  @Override
  public void injectMembers(RouteDetailsFragment instance) {
    // Fields are set in this fixed order; each call to injectMembers fetches new values from the
    // providers and overwrites whatever the fragment held.
    injectAppFeature(instance, appFeatureProvider.get());
    injectRouteDelegate(instance, routeDelegateProvider.get());
    injectVehicleDelegate(instance, vehicleDelegateProvider.get());
  }

  // Static setter usable without an injector instance; it writes the value exactly as given, null
  // included.
  public static void injectAppFeature(RouteDetailsFragment instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }

  public static void injectRouteDelegate(RouteDetailsFragment instance,
      Optional<RouteDelegate> routeDelegate) {
    instance.routeDelegate = routeDelegate;
  }

  public static void injectVehicleDelegate(RouteDetailsFragment instance,
      Optional<VehicleDelegate> vehicleDelegate) {
    instance.vehicleDelegate = vehicleDelegate;
  }
}
