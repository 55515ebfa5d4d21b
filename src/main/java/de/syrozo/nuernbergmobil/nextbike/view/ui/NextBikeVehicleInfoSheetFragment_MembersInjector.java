/*
 * Sets two Optional delegate fields on a NextBikeVehicleInfoSheetFragment. injectMembers reads
 * each provider once per call and hands the values to the two static inject methods, vehicle
 * delegate first and local push delegate second. Each of those methods writes its field directly.
 * Both create overloads return a new injector, and the javax.inject overload wraps both providers
 * with Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.vehicle.delegate.VehicleDelegate;
import de.syrozo.nuernbergmobil.core.localpush.delegate.LocalPushDelegate;

import java.util.Optional;

public final class NextBikeVehicleInfoSheetFragment_MembersInjector implements MembersInjector<NextBikeVehicleInfoSheetFragment> {
  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  private final Provider<Optional<LocalPushDelegate>> localPushDelegateProvider;

  /**
   * Stores both providers unchanged; nothing is resolved until injectMembers runs.
   */
  public NextBikeVehicleInfoSheetFragment_MembersInjector(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<Optional<LocalPushDelegate>> localPushDelegateProvider) {
    this.vehicleDelegateProvider = vehicleDelegateProvider;
    this.localPushDelegateProvider = localPushDelegateProvider;
  }

  public static MembersInjector<NextBikeVehicleInfoSheetFragment> create(
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<Optional<LocalPushDelegate>> localPushDelegateProvider) {
    return new NextBikeVehicleInfoSheetFragment_MembersInjector(vehicleDelegateProvider, localPushDelegateProvider);
  }

  @Override
  public void injectMembers(NextBikeVehicleInfoSheetFragment instance) {
    // The two fields are written independently, so neither assignment reads the other field's
    // value.
    injectVehicleDelegate(instance, vehicleDelegateProvider.get());
    injectLocalPushDelegate(instance, localPushDelegateProvider.get());
  }

  /**
   * Callable without an injector; stores the Optional as given, an empty one included.
   */
  public static void injectVehicleDelegate(NextBikeVehicleInfoSheetFragment instance,
      Optional<VehicleDelegate> vehicleDelegate) {
    instance.vehicleDelegate = vehicleDelegate;
  }

  /**
   * Same pattern as injectVehicleDelegate: a direct field write of whatever Optional is passed.
   */
  public static void injectLocalPushDelegate(NextBikeVehicleInfoSheetFragment instance,
      Optional<LocalPushDelegate> localPushDelegate) {
    instance.localPushDelegate = localPushDelegate;
  }

  /**
   * Parameter order matches the Dagger overload, vehicle delegate provider then local push
   * delegate provider.
   */
  public static MembersInjector<NextBikeVehicleInfoSheetFragment> create(
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      javax.inject.Provider<Optional<LocalPushDelegate>> localPushDelegateProvider) {
    return new NextBikeVehicleInfoSheetFragment_MembersInjector(Providers.asDaggerProvider(vehicleDelegateProvider), Providers.asDaggerProvider(localPushDelegateProvider));
  }
}
