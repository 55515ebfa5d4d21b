/*
 * Creates CargoOnboardingViewModel objects from a BikeRentalRepository and a VehicleRepository.
 * Both dependencies come from providers stored at construction. get() fetches them in that order
 * and passes them to newInstance, which calls the view model constructor. Either create overload
 * builds the factory: one adapts javax.inject providers first, the other stores Dagger providers
 * as given.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository;
import de.syrozo.core.vehicle.data.repository.VehicleRepository;

public final class CargoOnboardingViewModel_Factory implements Factory<CargoOnboardingViewModel> {
  private final Provider<BikeRentalRepository> bikeRentalRepositoryProvider;

  /**
   * Source of the VehicleRepository, the second constructor argument.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public CargoOnboardingViewModel_Factory(
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.bikeRentalRepositoryProvider = bikeRentalRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  /**
   * Looks up both repositories anew on each call, so repeated calls yield separate view models
   * that share repositories only if the providers return the same objects.
   */
  @Override
  public CargoOnboardingViewModel get() {
    return newInstance(bikeRentalRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  /**
   * Adapts both javax.inject providers to Dagger's type before storing them.
   */
  public static CargoOnboardingViewModel_Factory create(
      javax.inject.Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new CargoOnboardingViewModel_Factory(Providers.asDaggerProvider(bikeRentalRepositoryProvider), Providers.asDaggerProvider(vehicleRepositoryProvider));
  }

  public static CargoOnboardingViewModel_Factory create(
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new CargoOnboardingViewModel_Factory(bikeRentalRepositoryProvider, vehicleRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so a view model can be built without any providers.
   */
  public static CargoOnboardingViewModel newInstance(BikeRentalRepository repository,
      VehicleRepository vehicleRepository) {
    return new CargoOnboardingViewModel(repository, vehicleRepository);
  }
}
