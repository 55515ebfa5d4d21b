/*
 * Creates ReturnBikeAtStation values by running a ReturnBikeAtStationImp from implProvider through
 * ReturnBikeDomainModule.providesReturnBikeAtStation. Only the module and provider are stored, so
 * the factory can be built before the implementation is available. Resolution waits until get().
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ReturnBikeAtStation;
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeAtStationImp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnBikeDomainModule_ProvidesReturnBikeAtStationFactory implements Factory<ReturnBikeAtStation> {
  private final ReturnBikeDomainModule module;

  private final Provider<ReturnBikeAtStationImp> implProvider;

  public ReturnBikeDomainModule_ProvidesReturnBikeAtStationFactory(ReturnBikeDomainModule module,
      Provider<ReturnBikeAtStationImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReturnBikeAtStation get() {
    // The order is fixed: the implementation is fetched first, then the module method runs on it
    // through the static helper.
    return providesReturnBikeAtStation(module, implProvider.get());
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeAtStationFactory create(
      ReturnBikeDomainModule module,
      javax.inject.Provider<ReturnBikeAtStationImp> implProvider) {
    // Wraps the javax.inject provider so the constructor receives Dagger's provider type.
    return new ReturnBikeDomainModule_ProvidesReturnBikeAtStationFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeAtStationFactory create(
      ReturnBikeDomainModule module, Provider<ReturnBikeAtStationImp> implProvider) {
    return new ReturnBikeDomainModule_ProvidesReturnBikeAtStationFactory(module, implProvider);
  }

  public static ReturnBikeAtStation providesReturnBikeAtStation(ReturnBikeDomainModule instance,
      ReturnBikeAtStationImp imp) {
    // A null from the module ends in an exception here rather than in later code that uses the
    // result.
    return Preconditions.checkNotNullFromProvides(instance.providesReturnBikeAtStation(imp));
  }
}
