/*
 * Builds NextBikeListViewModel instances for dependency injection from four providers, one per
 * constructor argument. The two create overloads accept either javax.inject or Dagger providers
 * and convert both to Dagger providers, so the stored fields have a single type. Each get call
 * pulls a value from every provider and passes them to newInstance. newInstance is the only place
 * the constructor is called, and it can also be used directly with ready-made dependencies.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.util.DispatcherProvider;
import de.torvero.common.vehicle.delegate.VehicleDelegate;
import de.syrozo.core.vehicle.domain.use_case.GetNextBikes;
import de.syrozo.core.vehicle.domain.use_case.SetSelectedNextBike;

public final class NextBikeListViewModel_Factory implements Factory<NextBikeListViewModel> {
  /**
   * Providers are stored rather than values, so dependencies are resolved at each get call instead
   * of once at construction.
   */
  private final Provider<GetNextBikes> getNextBikesProvider;

  private final Provider<SetSelectedNextBike> setSelectedNextBikeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<VehicleDelegate> vehicleDelegateProvider;

  public NextBikeListViewModel_Factory(Provider<GetNextBikes> getNextBikesProvider,
      Provider<SetSelectedNextBike> setSelectedNextBikeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<VehicleDelegate> vehicleDelegateProvider) {
    this.getNextBikesProvider = getNextBikesProvider;
    this.setSelectedNextBikeProvider = setSelectedNextBikeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.vehicleDelegateProvider = vehicleDelegateProvider;
  }

  @Override
  public NextBikeListViewModel get() {
    // Arguments follow the constructor's order: the two use cases, then the dispatcher provider,
    // then the vehicle delegate. All four types differ, so swapping two arguments would not
    // compile.
    return newInstance(getNextBikesProvider.get(), setSelectedNextBikeProvider.get(), dispatcherProvider.get(), vehicleDelegateProvider.get());
  }

  public static NextBikeListViewModel_Factory create(
      javax.inject.Provider<GetNextBikes> getNextBikesProvider,
      javax.inject.Provider<SetSelectedNextBike> setSelectedNextBikeProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<VehicleDelegate> vehicleDelegateProvider) {
    // Each wrapper adapts a javax.inject provider to the Dagger Provider type that the constructor
    // takes.
    return new NextBikeListViewModel_Factory(Providers.asDaggerProvider(getNextBikesProvider), Providers.asDaggerProvider(setSelectedNextBikeProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(vehicleDelegateProvider));
  }

  public static NextBikeListViewModel_Factory create(Provider<GetNextBikes> getNextBikesProvider,
      Provider<SetSelectedNextBike> setSelectedNextBikeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<VehicleDelegate> vehicleDelegateProvider) {
    return new NextBikeListViewModel_Factory(getNextBikesProvider, setSelectedNextBikeProvider, dispatcherProvider, vehicleDelegateProvider);
  }

  public static NextBikeListViewModel newInstance(GetNextBikes getNextBikes,
      SetSelectedNextBike setSelectedNextBike, DispatcherProvider dispatcherProvider,
      VehicleDelegate vehicleDelegate) {
    return new NextBikeListViewModel(getNextBikes, setSelectedNextBike, dispatcherProvider, vehicleDelegate);
  }
}
