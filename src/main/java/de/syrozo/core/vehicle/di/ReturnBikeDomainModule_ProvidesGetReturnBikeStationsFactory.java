/*
 * Provides GetReturnBikeStations through ReturnBikeDomainModule.providesGetReturnBikeStations,
 * with a GetReturnBikeStationsImpl taken from implProvider as the argument. create picks the
 * provider type: the javax.inject overload wraps its argument with Providers.asDaggerProvider, the
 * other passes it through, and both reach the same constructor. get() then resolves the
 * implementation and delegates to the static helper.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.GetReturnBikeStations;
import de.syrozo.core.vehicle.domain.use_case.GetReturnBikeStationsImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnBikeDomainModule_ProvidesGetReturnBikeStationsFactory implements Factory<GetReturnBikeStations> {
  private final ReturnBikeDomainModule module;

  private final Provider<GetReturnBikeStationsImpl> implProvider;

  public ReturnBikeDomainModule_ProvidesGetReturnBikeStationsFactory(ReturnBikeDomainModule module,
      Provider<GetReturnBikeStationsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetReturnBikeStations get() {
    // A new lookup happens on every call; this class keeps no instance of its own.
    return providesGetReturnBikeStations(module, implProvider.get());
  }

  public static ReturnBikeDomainModule_ProvidesGetReturnBikeStationsFactory create(
      ReturnBikeDomainModule module, javax.inject.Provider<GetReturnBikeStationsImpl> implProvider) {
    return new ReturnBikeDomainModule_ProvidesGetReturnBikeStationsFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ReturnBikeDomainModule_ProvidesGetReturnBikeStationsFactory create(
      ReturnBikeDomainModule module, Provider<GetReturnBikeStationsImpl> implProvider) {
    return new ReturnBikeDomainModule_ProvidesGetReturnBikeStationsFactory(module, implProvider);
  }

  public static GetReturnBikeStations providesGetReturnBikeStations(ReturnBikeDomainModule instance,
      GetReturnBikeStationsImpl imp) {
    // The returned value is checked for null; a null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesGetReturnBikeStations(imp));
  }
}
