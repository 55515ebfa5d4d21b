/*
 * Builds RentalDetailViewModel instances for Dagger from ten dependency providers. The providers
 * are captured once, through the constructor or one of the two create overloads, and stay fixed
 * for the factory's life. Each call to get asks every provider for a value in constructor order
 * and hands the results to newInstance, which calls the view model constructor directly. Nothing
 * is cached here, so two calls to get give two distinct view models, while whether their
 * dependencies are shared depends on each provider's own binding.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.route.usecase.SaveBookmark;
import de.torvero.common.vehicle.delegate.VehicleDelegate;
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository;
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository;
import de.syrozo.core.validation.domain.use_case.ShowAddPayment;
import de.syrozo.core.validation.domain.use_case.Validate;
import de.syrozo.core.vehicle.data.repository.RentalRepository;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase;
import de.syrozo.core.vehicle.domain.use_case.RentVehicleUseCase;

import java.util.Optional;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalDetailViewModel_Factory implements Factory<RentalDetailViewModel> {
  // Providers are held rather than values so that no dependency is resolved until get runs; the
  // same holds for every provider field below.
  private final Provider<RentVehicleUseCase> rentVehicleUseCaseProvider;

  private final Provider<RentalRepository> rentalRepositoryProvider;

  private final Provider<BikeRentalRepository> bikeRentalRepositoryProvider;

  private final Provider<PaymentProviderRepository> paymentProviderRepositoryProvider;

  private final Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider;

  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<Validate> validateProvider;

  private final Provider<ShowAddPayment> showAddPaymentProvider;

  // This provider yields the Optional wrapper itself, and get forwards it without unwrapping, so
  // an empty Optional reaches the view model unchanged.
  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  private final Provider<SaveBookmark> saveBookmarkProvider;

  // Stores the ten providers as given, with no null checks; a null provider is only noticed when
  // get dereferences it.
  public RentalDetailViewModel_Factory(Provider<RentVehicleUseCase> rentVehicleUseCaseProvider,
      Provider<RentalRepository> rentalRepositoryProvider,
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<Validate> validateProvider, Provider<ShowAddPayment> showAddPaymentProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<SaveBookmark> saveBookmarkProvider) {
    this.rentVehicleUseCaseProvider = rentVehicleUseCaseProvider;
    this.rentalRepositoryProvider = rentalRepositoryProvider;
    this.bikeRentalRepositoryProvider = bikeRentalRepositoryProvider;
    this.paymentProviderRepositoryProvider = paymentProviderRepositoryProvider;
    this.refreshAggregationsUseCaseProvider = refreshAggregationsUseCaseProvider;
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.validateProvider = validateProvider;
    this.showAddPaymentProvider = showAddPaymentProvider;
    this.vehicleDelegateProvider = vehicleDelegateProvider;
    this.saveBookmarkProvider = saveBookmarkProvider;
  }

  @Override
  public RentalDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order; if
    // one throws, the call ends before the later providers are asked and before any view model
    // exists.
    return newInstance(rentVehicleUseCaseProvider.get(), rentalRepositoryProvider.get(), bikeRentalRepositoryProvider.get(), paymentProviderRepositoryProvider.get(), refreshAggregationsUseCaseProvider.get(), getAggregationUpdateProvider.get(), validateProvider.get(), showAddPaymentProvider.get(), vehicleDelegateProvider.get(), saveBookmarkProvider.get());
  }

  // Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider so that
  // every stored field has the same dagger Provider type.
  public static RentalDetailViewModel_Factory create(
      javax.inject.Provider<RentVehicleUseCase> rentVehicleUseCaseProvider,
      javax.inject.Provider<RentalRepository> rentalRepositoryProvider,
      javax.inject.Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      javax.inject.Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      javax.inject.Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider,
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<Validate> validateProvider,
      javax.inject.Provider<ShowAddPayment> showAddPaymentProvider,
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      javax.inject.Provider<SaveBookmark> saveBookmarkProvider) {
    return new RentalDetailViewModel_Factory(Providers.asDaggerProvider(rentVehicleUseCaseProvider), Providers.asDaggerProvider(rentalRepositoryProvider), Providers.asDaggerProvider(bikeRentalRepositoryProvider), Providers.asDaggerProvider(paymentProviderRepositoryProvider), Providers.asDaggerProvider(refreshAggregationsUseCaseProvider), Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(validateProvider), Providers.asDaggerProvider(showAddPaymentProvider), Providers.asDaggerProvider(vehicleDelegateProvider), Providers.asDaggerProvider(saveBookmarkProvider));
  }

  // Callers that already hold dagger Providers reach this overload, which passes them straight to
  // the constructor without wrapping.
  public static RentalDetailViewModel_Factory create(
      Provider<RentVehicleUseCase> rentVehicleUseCaseProvider,
      Provider<RentalRepository> rentalRepositoryProvider,
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<Validate> validateProvider, Provider<ShowAddPayment> showAddPaymentProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<SaveBookmark> saveBookmarkProvider) {
    return new RentalDetailViewModel_Factory(rentVehicleUseCaseProvider, rentalRepositoryProvider, bikeRentalRepositoryProvider, paymentProviderRepositoryProvider, refreshAggregationsUseCaseProvider, getAggregationUpdateProvider, validateProvider, showAddPaymentProvider, vehicleDelegateProvider, saveBookmarkProvider);
  }

  // Builds a view model from ready values instead of providers, so one can be made without any
  // provider graph; the argument order must match the constructor it calls, since several
  // parameters would silently swap if reordered.
  public static RentalDetailViewModel newInstance(RentVehicleUseCase rentVehicleUseCase,
      RentalRepository rentalRepository, BikeRentalRepository bikeRentalRepository,
      PaymentProviderRepository paymentProviderRepository,
      RefreshAggregationsUseCase refreshAggregationsUseCase,
      GetAggregationUpdate getAggregationUpdate, Validate validate,
      ShowAddPayment showAddPayment, Optional<VehicleDelegate> vehicleDelegate,
      SaveBookmark saveBookmark) {
    return new RentalDetailViewModel(rentVehicleUseCase, rentalRepository, bikeRentalRepository, paymentProviderRepository, refreshAggregationsUseCase, getAggregationUpdate, validate, showAddPayment, vehicleDelegate, saveBookmark);
  }
}
