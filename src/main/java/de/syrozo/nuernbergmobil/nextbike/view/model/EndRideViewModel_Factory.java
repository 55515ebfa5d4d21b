/*
 * Builds EndRideViewModel instances from eight injected dependencies. The constructor only stores
 * one Provider per dependency, and nothing is resolved until get() runs. Each get() call asks
 * every provider for a value in constructor order. It then hands the results to newInstance, which
 * calls the EndRideViewModel constructor with the same argument order. The two create overloads
 * differ only in whether the providers are first wrapped with Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.common.location.GetCurrentLocation;
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase;
import de.syrozo.core.vehicle.domain.use_case.GetReturnBikeStations;
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase;
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeAtStation;
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeOnMap;
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeWithId;

public final class EndRideViewModel_Factory implements Factory<EndRideViewModel> {
  /**
   * Each field holds a Provider rather than a value, so the dependency is fetched on every get()
   * and keeps whatever lifetime its own binding gives it.
   */
  private final Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider;

  private final Provider<CompileConfig> compileConfigProvider;

  private final Provider<GetReturnBikeStations> getReturnBikeStationsUseCaseProvider;

  private final Provider<GetCurrentLocation> getCurrentLocationProvider;

  private final Provider<ReturnBikeAtStation> returnBikeAtStationUseCaseProvider;

  private final Provider<ReturnBikeOnMap> returnBikeOnMapUseCaseProvider;

  private final Provider<ReturnBikeWithId> returnBikeWithIdProvider;

  private final Provider<RefreshAggregationsUseCase> refreshAggregationsProvider;

  /**
   * Stores the eight providers without calling them or checking them for null; a null provider
   * only fails later, when get() dereferences it.
   */
  public EndRideViewModel_Factory(Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider,
      Provider<CompileConfig> compileConfigProvider,
      Provider<GetReturnBikeStations> getReturnBikeStationsUseCaseProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<ReturnBikeAtStation> returnBikeAtStationUseCaseProvider,
      Provider<ReturnBikeOnMap> returnBikeOnMapUseCaseProvider,
      Provider<ReturnBikeWithId> returnBikeWithIdProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsProvider) {
    this.getRentalDetailsUseCaseProvider = getRentalDetailsUseCaseProvider;
    this.compileConfigProvider = compileConfigProvider;
    this.getReturnBikeStationsUseCaseProvider = getReturnBikeStationsUseCaseProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.returnBikeAtStationUseCaseProvider = returnBikeAtStationUseCaseProvider;
    this.returnBikeOnMapUseCaseProvider = returnBikeOnMapUseCaseProvider;
    this.returnBikeWithIdProvider = returnBikeWithIdProvider;
    this.refreshAggregationsProvider = refreshAggregationsProvider;
  }

  @Override
  public EndRideViewModel get() {
    // Every call queries all eight providers left to right and returns a new EndRideViewModel, so
    // two get() calls never share a view model instance.
    return newInstance(getRentalDetailsUseCaseProvider.get(), compileConfigProvider.get(), getReturnBikeStationsUseCaseProvider.get(), getCurrentLocationProvider.get(), returnBikeAtStationUseCaseProvider.get(), returnBikeOnMapUseCaseProvider.get(), returnBikeWithIdProvider.get(), refreshAggregationsProvider.get());
  }

  /**
   * Entry point for callers holding plain javax.inject providers: each one is adapted with
   * Providers.asDaggerProvider before reaching the constructor, keeping the same eight-argument
   * order.
   */
  public static EndRideViewModel_Factory create(javax.inject.Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider,
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<GetReturnBikeStations> getReturnBikeStationsUseCaseProvider,
      javax.inject.Provider<GetCurrentLocation> getCurrentLocationProvider,
      javax.inject.Provider<ReturnBikeAtStation> returnBikeAtStationUseCaseProvider,
      javax.inject.Provider<ReturnBikeOnMap> returnBikeOnMapUseCaseProvider,
      javax.inject.Provider<ReturnBikeWithId> returnBikeWithIdProvider,
      javax.inject.Provider<RefreshAggregationsUseCase> refreshAggregationsProvider) {
    return new EndRideViewModel_Factory(Providers.asDaggerProvider(getRentalDetailsUseCaseProvider), Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(getReturnBikeStationsUseCaseProvider), Providers.asDaggerProvider(getCurrentLocationProvider), Providers.asDaggerProvider(returnBikeAtStationUseCaseProvider), Providers.asDaggerProvider(returnBikeOnMapUseCaseProvider), Providers.asDaggerProvider(returnBikeWithIdProvider), Providers.asDaggerProvider(refreshAggregationsProvider));
  }

  /**
   * Overload for providers that already have the dagger.internal type; they are passed through
   * unchanged, so no adapter layer is added.
   */
  public static EndRideViewModel_Factory create(
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider,
      Provider<CompileConfig> compileConfigProvider,
      Provider<GetReturnBikeStations> getReturnBikeStationsUseCaseProvider,
      Provider<GetCurrentLocation> getCurrentLocationProvider,
      Provider<ReturnBikeAtStation> returnBikeAtStationUseCaseProvider,
      Provider<ReturnBikeOnMap> returnBikeOnMapUseCaseProvider,
      Provider<ReturnBikeWithId> returnBikeWithIdProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsProvider) {
    return new EndRideViewModel_Factory(getRentalDetailsUseCaseProvider, compileConfigProvider, getReturnBikeStationsUseCaseProvider, getCurrentLocationProvider, returnBikeAtStationUseCaseProvider, returnBikeOnMapUseCaseProvider, returnBikeWithIdProvider, refreshAggregationsProvider);
  }

  /**
   * Calls the constructor directly, so callers can build the view model from ready values without
   * any providers. get() goes through this same method, so a change to the view model's
   * constructor signature needs only this call and the provider list updated.
   */
  public static EndRideViewModel newInstance(GetRentalDetailsUseCase getRentalDetailsUseCase,
      CompileConfig compileConfig, GetReturnBikeStations getReturnBikeStationsUseCase,
      GetCurrentLocation getCurrentLocation, ReturnBikeAtStation returnBikeAtStationUseCase,
      ReturnBikeOnMap returnBikeOnMapUseCase, ReturnBikeWithId returnBikeWithId,
      RefreshAggregationsUseCase refreshAggregations) {
    return new EndRideViewModel(getRentalDetailsUseCase, compileConfig, getReturnBikeStationsUseCase, getCurrentLocation, returnBikeAtStationUseCase, returnBikeOnMapUseCase, returnBikeWithId, refreshAggregations);
  }
}
