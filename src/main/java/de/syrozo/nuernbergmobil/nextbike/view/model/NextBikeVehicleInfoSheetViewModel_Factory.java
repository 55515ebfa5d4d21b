/*
 * Builds NextBikeVehicleInfoSheetViewModel instances from eight dependencies. One of the two
 * create overloads wraps javax.inject providers, and the other takes dagger providers as they are;
 * both hand them to the constructor, which keeps them in final fields. get() then asks each
 * provider for one value and passes the values to newInstance, which calls the view model
 * constructor. Nothing is cached here, so every get() call yields a new view model.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map.domain.use_case.GetMapObjectDetails;
import de.torvero.common.route.usecase.SaveBookmark;
import de.torvero.common.vehicle.delegate.VehicleDomainDelegate;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.vehicle.data.repository.ReservationRepository;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.GetCurrentAggregation;
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase;

import java.util.Optional;

public final class NextBikeVehicleInfoSheetViewModel_Factory implements Factory<NextBikeVehicleInfoSheetViewModel> {
  private final Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<GetCurrentAggregation> getCurrentAggregationProvider;

  private final Provider<GetMapObjectDetails> getMapObjectDetailsProvider;

  /**
   * The provider yields an Optional and not the delegate itself, so the view model receives
   * whatever the provider returns, including an empty Optional, with no check or unwrapping in
   * this class.
   */
  private final Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider;

  private final Provider<SaveBookmark> saveBookmarkProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency until get() runs.
   */
  public NextBikeVehicleInfoSheetViewModel_Factory(
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetCurrentAggregation> getCurrentAggregationProvider,
      Provider<GetMapObjectDetails> getMapObjectDetailsProvider,
      Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      Provider<SaveBookmark> saveBookmarkProvider, Provider<IsLoggedIn> isLoggedInProvider) {
    this.refreshAggregationsUseCaseProvider = refreshAggregationsUseCaseProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.getCurrentAggregationProvider = getCurrentAggregationProvider;
    this.getMapObjectDetailsProvider = getMapObjectDetailsProvider;
    this.vehicleDomainDelegateProvider = vehicleDomainDelegateProvider;
    this.saveBookmarkProvider = saveBookmarkProvider;
    this.isLoggedInProvider = isLoggedInProvider;
  }

  @Override
  public NextBikeVehicleInfoSheetViewModel get() {
    // Asks each provider once per call, from refreshAggregationsUseCaseProvider through
    // isLoggedInProvider, since Java evaluates arguments left to right. If a provider throws, the
    // later ones are not asked and no view model is built.
    return newInstance(refreshAggregationsUseCaseProvider.get(), reservationRepositoryProvider.get(), getAggregationUpdateProvider.get(), getCurrentAggregationProvider.get(), getMapObjectDetailsProvider.get(), vehicleDomainDelegateProvider.get(), saveBookmarkProvider.get(), isLoggedInProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider so the fields can keep the
   * dagger.internal.Provider type; the overload below skips this step for callers that already
   * hold that type.
   */
  public static NextBikeVehicleInfoSheetViewModel_Factory create(
      javax.inject.Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider,
      javax.inject.Provider<ReservationRepository> reservationRepositoryProvider,
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<GetCurrentAggregation> getCurrentAggregationProvider,
      javax.inject.Provider<GetMapObjectDetails> getMapObjectDetailsProvider,
      javax.inject.Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      javax.inject.Provider<SaveBookmark> saveBookmarkProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider) {
    return new NextBikeVehicleInfoSheetViewModel_Factory(Providers.asDaggerProvider(refreshAggregationsUseCaseProvider), Providers.asDaggerProvider(reservationRepositoryProvider), Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(getCurrentAggregationProvider), Providers.asDaggerProvider(getMapObjectDetailsProvider), Providers.asDaggerProvider(vehicleDomainDelegateProvider), Providers.asDaggerProvider(saveBookmarkProvider), Providers.asDaggerProvider(isLoggedInProvider));
  }

  public static NextBikeVehicleInfoSheetViewModel_Factory create(
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetCurrentAggregation> getCurrentAggregationProvider,
      Provider<GetMapObjectDetails> getMapObjectDetailsProvider,
      Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      Provider<SaveBookmark> saveBookmarkProvider, Provider<IsLoggedIn> isLoggedInProvider) {
    return new NextBikeVehicleInfoSheetViewModel_Factory(refreshAggregationsUseCaseProvider, reservationRepositoryProvider, getAggregationUpdateProvider, getCurrentAggregationProvider, getMapObjectDetailsProvider, vehicleDomainDelegateProvider, saveBookmarkProvider, isLoggedInProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers.
   * Arguments are forwarded unchanged in constructor order, with no null checks here.
   */
  public static NextBikeVehicleInfoSheetViewModel newInstance(
      RefreshAggregationsUseCase refreshAggregationsUseCase,
      ReservationRepository reservationRepository,
      GetAggregationUpdate getAggregationUpdate, GetCurrentAggregation getCurrentAggregation,
      GetMapObjectDetails getMapObjectDetails,
      Optional<VehicleDomainDelegate> vehicleDomainDelegate, SaveBookmark saveBookmark,
      IsLoggedIn isLoggedIn) {
    return new NextBikeVehicleInfoSheetViewModel(refreshAggregationsUseCase, reservationRepository, getAggregationUpdate, getCurrentAggregation, getMapObjectDetails, vehicleDomainDelegate, saveBookmark, isLoggedIn);
  }
}
