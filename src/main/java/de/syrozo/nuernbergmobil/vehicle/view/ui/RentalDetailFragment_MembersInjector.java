/*
 * Injects two Optional-wrapped delegates into a RentalDetailFragment. injectMembers first sets the
 * push service delegate through BaseModalFragment_MembersInjector, which owns that field. It then
 * sets the fragment's own vehicleDelegate field through the static setter. Both create overloads
 * produce the same kind of injector, converting javax.inject providers to Dagger providers where
 * needed.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.push.delegate.PushServiceDelegate;
import de.torvero.common.ui.BaseModalFragment_MembersInjector;
import de.torvero.common.vehicle.delegate.VehicleDelegate;

import java.util.Optional;

public final class RentalDetailFragment_MembersInjector implements MembersInjector<RentalDetailFragment> {
  /**
   * The Optional type allows an empty value in place of a delegate, so the fragment must check for
   * presence before use.
   */
  private final Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider;

  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  public RentalDetailFragment_MembersInjector(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    this.pushServiceDelegateProvider = pushServiceDelegateProvider;
    this.vehicleDelegateProvider = vehicleDelegateProvider;
  }

  public static MembersInjector<RentalDetailFragment> create(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new RentalDetailFragment_MembersInjector(pushServiceDelegateProvider, vehicleDelegateProvider);
  }

  public static MembersInjector<RentalDetailFragment> create(
      javax.inject.Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider) {
    return new RentalDetailFragment_MembersInjector(Providers.asDaggerProvider(pushServiceDelegateProvider), Providers.asDaggerProvider(vehicleDelegateProvider));
  }

  @Override
  public void injectMembers(RentalDetailFragment instance) {
    // The base class's field is filled before this class's own field, and each provider is queried
    // once per injectMembers call.
    BaseModalFragment_MembersInjector.injectPushServiceDelegate(instance, pushServiceDelegateProvider.get());
    injectVehicleDelegate(instance, vehicleDelegateProvider.get());
  }

  /**
   * Because the setter is static, callers can set the field directly with a known Optional and
   * skip the providers.
   */
  public static void injectVehicleDelegate(RentalDetailFragment instance,
      Optional<VehicleDelegate> vehicleDelegate) {
    instance.vehicleDelegate = vehicleDelegate;
  }
}
