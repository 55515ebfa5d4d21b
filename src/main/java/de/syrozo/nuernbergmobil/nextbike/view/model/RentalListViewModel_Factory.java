/*
 * Builds RentalListViewModel from a bike rental repository, a vehicle repository and two
 * aggregation use cases. The providers are stored in final fields by the constructor, and get()
 * resolves all four and hands them to newInstance, which calls the view model constructor. Nothing
 * is kept between calls, so each get() returns a new view model.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository;
import de.syrozo.core.vehicle.data.repository.VehicleRepository;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase;

public final class RentalListViewModel_Factory implements Factory<RentalListViewModel> {
  private final Provider<BikeRentalRepository> bikeRentalRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider;

  /**
   * Only stores the four providers and calls none of them, so constructing the factory triggers no
   * dependency creation.
   */
  public RentalListViewModel_Factory(Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider) {
    this.bikeRentalRepositoryProvider = bikeRentalRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.refreshAggregationsUseCaseProvider = refreshAggregationsUseCaseProvider;
  }

  @Override
  public RentalListViewModel get() {
    // Resolves the providers in argument order, from the rental repository through the refresh use
    // case. An exception from any provider stops the later ones from being asked and leaves no
    // view model.
    return newInstance(bikeRentalRepositoryProvider.get(), vehicleRepositoryProvider.get(), getAggregationUpdateProvider.get(), refreshAggregationsUseCaseProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields share
   * the dagger.internal.Provider type; the next overload takes that type directly and skips the
   * wrapping.
   */
  public static RentalListViewModel_Factory create(
      javax.inject.Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider) {
    return new RentalListViewModel_Factory(Providers.asDaggerProvider(bikeRentalRepositoryProvider), Providers.asDaggerProvider(vehicleRepositoryProvider), Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(refreshAggregationsUseCaseProvider));
  }

  public static RentalListViewModel_Factory create(
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider) {
    return new RentalListViewModel_Factory(bikeRentalRepositoryProvider, vehicleRepositoryProvider, getAggregationUpdateProvider, refreshAggregationsUseCaseProvider);
  }

  /**
   * Constructs the view model straight from resolved dependencies, forwarding them unchanged in
   * constructor order with no checks in this class.
   */
  public static RentalListViewModel newInstance(BikeRentalRepository bikeRentalRepository,
      VehicleRepository vehicleRepository, GetAggregationUpdate getAggregationUpdate,
      RefreshAggregationsUseCase refreshAggregationsUseCase) {
    return new RentalListViewModel(bikeRentalRepository, vehicleRepository, getAggregationUpdate, refreshAggregationsUseCase);
  }
}
