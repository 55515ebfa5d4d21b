/*
 * Creates NextBikeReopenViewModel instances from a BikeRentalRepository and a VehicleRepository.
 * One Provider per repository is stored at construction. get() resolves them in that order and
 * passes both to newInstance, yielding a new view model on each call. The two create overloads
 * differ only in adapting javax.inject providers through Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository;
import de.syrozo.core.vehicle.data.repository.VehicleRepository;

public final class NextBikeReopenViewModel_Factory implements Factory<NextBikeReopenViewModel> {
  private final Provider<BikeRentalRepository> bikeRentalRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * Does not check the providers; a null one fails only when get() dereferences it.
   */
  public NextBikeReopenViewModel_Factory(
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.bikeRentalRepositoryProvider = bikeRentalRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public NextBikeReopenViewModel get() {
    return newInstance(bikeRentalRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static NextBikeReopenViewModel_Factory create(
      javax.inject.Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new NextBikeReopenViewModel_Factory(Providers.asDaggerProvider(bikeRentalRepositoryProvider), Providers.asDaggerProvider(vehicleRepositoryProvider));
  }

  /**
   * Used when the providers already have the dagger.internal type, so they go in without an
   * adapter.
   */
  public static NextBikeReopenViewModel_Factory create(
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new NextBikeReopenViewModel_Factory(bikeRentalRepositoryProvider, vehicleRepositoryProvider);
  }

  /**
   * Direct construction from resolved repositories, and also the single path get() uses to build
   * the view model.
   */
  public static NextBikeReopenViewModel newInstance(BikeRentalRepository bikeRentalRepository,
      VehicleRepository vehicleRepository) {
    return new NextBikeReopenViewModel(bikeRentalRepository, vehicleRepository);
  }
}
