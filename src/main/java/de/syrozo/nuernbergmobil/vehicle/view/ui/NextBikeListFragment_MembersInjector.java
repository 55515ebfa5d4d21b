/*
 * Fills the vehiceDelegate field of a NextBikeListFragment from a VehicleDelegate provider. Both
 * create overloads yield the same kind of injector; the javax.inject overload wraps its provider
 * first. injectMembers asks the provider for one value per call and hands it to the static setter,
 * which can also be called directly.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.vehicle.delegate.VehicleDelegate;

public final class NextBikeListFragment_MembersInjector implements MembersInjector<NextBikeListFragment> {
  private final Provider<VehicleDelegate> vehiceDelegateProvider;

  public NextBikeListFragment_MembersInjector(Provider<VehicleDelegate> vehiceDelegateProvider) {
    this.vehiceDelegateProvider = vehiceDelegateProvider;
  }

  public static MembersInjector<NextBikeListFragment> create(
      Provider<VehicleDelegate> vehiceDelegateProvider) {
    return new NextBikeListFragment_MembersInjector(vehiceDelegateProvider);
  }

  public static MembersInjector<NextBikeListFragment> create(
      javax.inject.Provider<VehicleDelegate> vehiceDelegateProvider) {
    return new NextBikeListFragment_MembersInjector(Providers.asDaggerProvider(vehiceDelegateProvider));
  }

  @Override
  public void injectMembers(NextBikeListFragment instance) {
    // get is called anew for each injection, so two fragments share a delegate only if the
    // provider returns a shared instance.
    injectVehiceDelegate(instance, vehiceDelegateProvider.get());
  }

  public static void injectVehiceDelegate(NextBikeListFragment instance,
      VehicleDelegate vehiceDelegate) {
    instance.vehiceDelegate = vehiceDelegate;
  }
}
