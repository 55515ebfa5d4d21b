/*
 * Builds VehicleTypeViewModel instances from five providers: scan code, vehicle lookup, rental
 * repository, aggregation updates and selected next bike. One create overload wraps javax.inject
 * providers before storing them, and the other stores dagger providers directly. get() then pulls
 * one value from each provider and hands all five to newInstance, which calls the constructor. The
 * factory keeps nothing beyond the providers, so each get() returns a new view model.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.data.repository.RentalRepository;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.GetSelectedNextBike;
import de.syrozo.core.vehicle.domain.use_case.GetVehicleUseCase;
import de.syrozo.core.vehicle.domain.use_case.ScanCodeUseCase;

public final class VehicleTypeViewModel_Factory implements Factory<VehicleTypeViewModel> {
  private final Provider<ScanCodeUseCase> scanCodeProvider;

  private final Provider<GetVehicleUseCase> getVehicleProvider;

  private final Provider<RentalRepository> rentalRepositoryProvider;

  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<GetSelectedNextBike> getSelectedNextBikeProvider;

  public VehicleTypeViewModel_Factory(Provider<ScanCodeUseCase> scanCodeProvider,
      Provider<GetVehicleUseCase> getVehicleProvider,
      Provider<RentalRepository> rentalRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetSelectedNextBike> getSelectedNextBikeProvider) {
    this.scanCodeProvider = scanCodeProvider;
    this.getVehicleProvider = getVehicleProvider;
    this.rentalRepositoryProvider = rentalRepositoryProvider;
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.getSelectedNextBikeProvider = getSelectedNextBikeProvider;
  }

  @Override
  public VehicleTypeViewModel get() {
    // Arguments are fetched left to right, so scanCodeProvider is asked first and
    // getSelectedNextBikeProvider last, matching the constructor's parameter list.
    return newInstance(scanCodeProvider.get(), getVehicleProvider.get(), rentalRepositoryProvider.get(), getAggregationUpdateProvider.get(), getSelectedNextBikeProvider.get());
  }

  public static VehicleTypeViewModel_Factory create(
      javax.inject.Provider<ScanCodeUseCase> scanCodeProvider,
      javax.inject.Provider<GetVehicleUseCase> getVehicleProvider,
      javax.inject.Provider<RentalRepository> rentalRepositoryProvider,
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<GetSelectedNextBike> getSelectedNextBikeProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so that both create
    // overloads end up calling the same constructor.
    return new VehicleTypeViewModel_Factory(Providers.asDaggerProvider(scanCodeProvider), Providers.asDaggerProvider(getVehicleProvider), Providers.asDaggerProvider(rentalRepositoryProvider), Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(getSelectedNextBikeProvider));
  }

  public static VehicleTypeViewModel_Factory create(Provider<ScanCodeUseCase> scanCodeProvider,
      Provider<GetVehicleUseCase> getVehicleProvider,
      Provider<RentalRepository> rentalRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetSelectedNextBike> getSelectedNextBikeProvider) {
    return new VehicleTypeViewModel_Factory(scanCodeProvider, getVehicleProvider, rentalRepositoryProvider, getAggregationUpdateProvider, getSelectedNextBikeProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build the view model without any
   * provider, and the ScanCode parameter goes straight in as the constructor's first argument.
   */
  public static VehicleTypeViewModel newInstance(ScanCodeUseCase ScanCode,
      GetVehicleUseCase getVehicle, RentalRepository rentalRepository,
      GetAggregationUpdate getAggregationUpdate, GetSelectedNextBike getSelectedNextBike) {
    return new VehicleTypeViewModel(ScanCode, getVehicle, rentalRepository, getAggregationUpdate, getSelectedNextBike);
  }
}
