/*
 * Builds EndRentalResultSheetViewModel instances from five dependencies: the vehicle and bike
 * rental repositories plus the ReportRental, GetAggregationUpdate and GetRentalDetailsUseCase
 * objects. The factory holds one provider per dependency. get() pulls a value from each provider
 * and passes them to newInstance, which calls the constructor. The two create overloads build the
 * factory from Dagger or javax.inject providers, and newInstance can also be called directly with
 * dependencies already in hand.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository;
import de.syrozo.core.vehicle.data.repository.VehicleRepository;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase;
import de.syrozo.core.vehicle.domain.use_case.ReportRental;

public final class EndRentalResultSheetViewModel_Factory implements Factory<EndRentalResultSheetViewModel> {
  /**
   * There is one provider per constructor argument. The fields are final, so every get() call
   * queries the same providers again.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ReportRental> reportRentalProvider;

  private final Provider<BikeRentalRepository> bikeRentalRepositoryProvider;

  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider;

  public EndRentalResultSheetViewModel_Factory(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ReportRental> reportRentalProvider,
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.reportRentalProvider = reportRentalProvider;
    this.bikeRentalRepositoryProvider = bikeRentalRepositoryProvider;
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.getRentalDetailsUseCaseProvider = getRentalDetailsUseCaseProvider;
  }

  @Override
  public EndRentalResultSheetViewModel get() {
    // Providers are queried in constructor parameter order, and this factory keeps nothing between
    // calls, so each get() constructs a new view model.
    return newInstance(vehicleRepositoryProvider.get(), reportRentalProvider.get(), bikeRentalRepositoryProvider.get(), getAggregationUpdateProvider.get(), getRentalDetailsUseCaseProvider.get());
  }

  public static EndRentalResultSheetViewModel_Factory create(
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
      javax.inject.Provider<ReportRental> reportRentalProvider,
      javax.inject.Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    // Each javax.inject provider is wrapped so that all stored fields share the Dagger Provider
    // type. The argument order must match the constructor's parameter order.
    return new EndRentalResultSheetViewModel_Factory(Providers.asDaggerProvider(vehicleRepositoryProvider), Providers.asDaggerProvider(reportRentalProvider), Providers.asDaggerProvider(bikeRentalRepositoryProvider), Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(getRentalDetailsUseCaseProvider));
  }

  public static EndRentalResultSheetViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ReportRental> reportRentalProvider,
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    // Dagger providers are passed through unchanged.
    return new EndRentalResultSheetViewModel_Factory(vehicleRepositoryProvider, reportRentalProvider, bikeRentalRepositoryProvider, getAggregationUpdateProvider, getRentalDetailsUseCaseProvider);
  }

  public static EndRentalResultSheetViewModel newInstance(VehicleRepository vehicleRepository,
      ReportRental reportRental, BikeRentalRepository bikeRentalRepository,
      GetAggregationUpdate getAggregationUpdate, GetRentalDetailsUseCase getRentalDetailsUseCase) {
    // The argument order follows the view model constructor: vehicle repository, report use case,
    // bike repository, aggregation update, then rental details.
    return new EndRentalResultSheetViewModel(vehicleRepository, reportRental, bikeRentalRepository, getAggregationUpdate, getRentalDetailsUseCase);
  }
}
