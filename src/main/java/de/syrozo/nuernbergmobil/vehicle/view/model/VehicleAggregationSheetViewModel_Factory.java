/*
 * Builds VehicleAggregationSheetViewModel instances from four providers held by the factory.
 * Callers get the factory through either create overload, and the javax.inject overload first
 * wraps each argument with Providers.asDaggerProvider. Each later get() asks every provider for
 * one value and passes the four values through newInstance to the view model constructor. The
 * factory keeps no state besides the providers, so each get() call produces a new view model.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.vehicle.delegate.VehicleDelegate;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.RedeemVoucherUseCase;
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase;

import java.util.Optional;

public final class VehicleAggregationSheetViewModel_Factory implements Factory<VehicleAggregationSheetViewModel> {
  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<RefreshAggregationsUseCase> refreshAggregationsProvider;

  /**
   * The Optional is handed on as given, and the factory never checks whether it holds a delegate.
   */
  private final Provider<Optional<VehicleDelegate>> vehicleDelegateProvider;

  private final Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider;

  public VehicleAggregationSheetViewModel_Factory(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider) {
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.refreshAggregationsProvider = refreshAggregationsProvider;
    this.vehicleDelegateProvider = vehicleDelegateProvider;
    this.redeemVoucherUseCaseProvider = redeemVoucherUseCaseProvider;
  }

  @Override
  public VehicleAggregationSheetViewModel get() {
    // Providers are asked in constructor-argument order, one get() each, so a provider that
    // creates fresh objects is asked once per view model.
    return newInstance(getAggregationUpdateProvider.get(), refreshAggregationsProvider.get(), vehicleDelegateProvider.get(), redeemVoucherUseCaseProvider.get());
  }

  public static VehicleAggregationSheetViewModel_Factory create(
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<RefreshAggregationsUseCase> refreshAggregationsProvider,
      javax.inject.Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      javax.inject.Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider) {
    // Wraps each javax.inject provider as a dagger provider so the single constructor can take
    // them.
    return new VehicleAggregationSheetViewModel_Factory(Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(refreshAggregationsProvider), Providers.asDaggerProvider(vehicleDelegateProvider), Providers.asDaggerProvider(redeemVoucherUseCaseProvider));
  }

  public static VehicleAggregationSheetViewModel_Factory create(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsProvider,
      Provider<Optional<VehicleDelegate>> vehicleDelegateProvider,
      Provider<RedeemVoucherUseCase> redeemVoucherUseCaseProvider) {
    return new VehicleAggregationSheetViewModel_Factory(getAggregationUpdateProvider, refreshAggregationsProvider, vehicleDelegateProvider, redeemVoucherUseCaseProvider);
  }

  /**
   * Builds the view model without any providers, for callers that already hold all four
   * dependencies.
   */
  public static VehicleAggregationSheetViewModel newInstance(
      GetAggregationUpdate getAggregationUpdate, RefreshAggregationsUseCase refreshAggregations,
      Optional<VehicleDelegate> vehicleDelegate, RedeemVoucherUseCase redeemVoucherUseCase) {
    return new VehicleAggregationSheetViewModel(getAggregationUpdate, refreshAggregations, vehicleDelegate, redeemVoucherUseCase);
  }
}
