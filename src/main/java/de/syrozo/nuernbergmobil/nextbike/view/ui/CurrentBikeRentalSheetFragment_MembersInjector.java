/*
 * Fills a CurrentBikeRentalSheetFragment's vehicleDelegate field from a provider of Optional
 * values. injectMembers asks the provider for a value on each call and passes it to the static
 * injectVehicleDelegate. That method writes the field directly, so the field must not be private.
 * Both create overloads return a new injector; the javax.inject overload wraps its provider first.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.vehicle.delegate.VehicleDelegate;

import java.util.Optional;

public final class CurrentBikeRentalSheetFragment_MembersInjector implements MembersInjector<CurrentBikeRentalSheetFragment> {
  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  public CurrentBikeRentalSheetFragment_MembersInjector(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    this.vehicleDelegateProvider = vehicleDelegateProvider;
  }

  public static MembersInjector<CurrentBikeRentalSheetFragment> create(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new CurrentBikeRentalSheetFragment_MembersInjector(vehicleDelegateProvider);
  }

  @Override
  public void injectMembers(CurrentBikeRentalSheetFragment instance) {
    injectVehicleDelegate(instance, vehicleDelegateProvider.get());
  }

  /**
   * Callable without an injector instance; it stores the Optional exactly as given, an empty one
   * included.
   */
  public static void injectVehicleDelegate(CurrentBikeRentalSheetFragment instance,
      Optional<VehicleDelegate> vehicleDelegate) {
    instance.vehicleDelegate = vehicleDelegate;
  }

  public static MembersInjector<CurrentBikeRentalSheetFragment> create(
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new CurrentBikeRentalSheetFragment_MembersInjector(Providers.asDaggerProvider(vehicleDelegateProvider));
  }
}
