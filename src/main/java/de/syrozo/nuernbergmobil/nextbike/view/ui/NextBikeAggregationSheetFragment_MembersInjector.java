/*
 * Fills a NextBikeAggregationSheetFragment's vehicleDelegate field from a provider of Optional
 * values. injectMembers asks the provider for a value on every call and hands it to the static
 * injectVehicleDelegate. That method assigns the field directly, so the field must not be private.
 * Both create overloads build a new injector; the javax.inject overload wraps its provider with
 * Providers.asDaggerProvider first.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.vehicle.delegate.VehicleDelegate;

import java.util.Optional;

public final class NextBikeAggregationSheetFragment_MembersInjector implements MembersInjector<NextBikeAggregationSheetFragment> {
  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  public NextBikeAggregationSheetFragment_MembersInjector(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    this.vehicleDelegateProvider = vehicleDelegateProvider;
  }

  public static MembersInjector<NextBikeAggregationSheetFragment> create(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new NextBikeAggregationSheetFragment_MembersInjector(vehicleDelegateProvider);
  }

  @Override
  public void injectMembers(NextBikeAggregationSheetFragment instance) {
    injectVehicleDelegate(instance, vehicleDelegateProvider.get());
  }

  /**
   * Usable on its own without an injector; the Optional is stored as passed, whether empty or
   * present.
   */
  public static void injectVehicleDelegate(NextBikeAggregationSheetFragment instance,
      Optional<VehicleDelegate> vehicleDelegate) {
    instance.vehicleDelegate = vehicleDelegate;
  }

  public static MembersInjector<NextBikeAggregationSheetFragment> create(
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new NextBikeAggregationSheetFragment_MembersInjector(Providers.asDaggerProvider(vehicleDelegateProvider));
  }
}
