/*
 * Sets the vehicleDelegate field of an already-built VoiVehicleInfoSheetFragment from a provider
 * held since construction. Both create overloads wrap that provider in this injector: the Dagger
 * one is kept as given, and the javax.inject one is first adapted with Providers.asDaggerProvider.
 * injectMembers passes each value to the static injectVehicleDelegate, which can also be called on
 * its own.
 */
package de.syrozo.nuernbergmobil.voi.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.vehicle.delegate.VehicleDelegate;

import java.util.Optional;

public final class VoiVehicleInfoSheetFragment_MembersInjector implements MembersInjector<VoiVehicleInfoSheetFragment> {
  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  public VoiVehicleInfoSheetFragment_MembersInjector(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    this.vehicleDelegateProvider = vehicleDelegateProvider;
  }

  public static MembersInjector<VoiVehicleInfoSheetFragment> create(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new VoiVehicleInfoSheetFragment_MembersInjector(vehicleDelegateProvider);
  }

  public static MembersInjector<VoiVehicleInfoSheetFragment> create(
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new VoiVehicleInfoSheetFragment_MembersInjector(Providers.asDaggerProvider(vehicleDelegateProvider));
  }

  @Override
  public void injectMembers(VoiVehicleInfoSheetFragment instance) {
    // Calls get() again on every injection, so whether two fragments share one Optional depends on
    // how the provider is scoped. An empty Optional is still assigned.
    injectVehicleDelegate(instance, vehicleDelegateProvider.get());
  }

  public static void injectVehicleDelegate(VoiVehicleInfoSheetFragment instance,
      Optional<VehicleDelegate> vehicleDelegate) {
    instance.vehicleDelegate = vehicleDelegate;
  }
}
