/*
 * Yields ReturnBikeOnMap by passing a ReturnBikeOnMapImp from implProvider to
 * ReturnBikeDomainModule.providesReturnBikeOnMap. The static providesReturnBikeOnMap can also be
 * called with an implementation directly, bypassing the provider. It applies the same null check
 * that get() relies on.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ReturnBikeOnMap;
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeOnMapImp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnBikeDomainModule_ProvidesReturnBikeOnMapFactory implements Factory<ReturnBikeOnMap> {
  private final ReturnBikeDomainModule module;

  private final Provider<ReturnBikeOnMapImp> implProvider;

  public ReturnBikeDomainModule_ProvidesReturnBikeOnMapFactory(ReturnBikeDomainModule module,
      Provider<ReturnBikeOnMapImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReturnBikeOnMap get() {
    // Each call re-resolves the implementation and re-runs the module method, so two calls mean
    // two module invocations.
    return providesReturnBikeOnMap(module, implProvider.get());
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeOnMapFactory create(
      ReturnBikeDomainModule module,
      javax.inject.Provider<ReturnBikeOnMapImp> implProvider) {
    return new ReturnBikeDomainModule_ProvidesReturnBikeOnMapFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeOnMapFactory create(
      ReturnBikeDomainModule module, Provider<ReturnBikeOnMapImp> implProvider) {
    // Takes Dagger's provider as it is; no wrapping is needed for this overload.
    return new ReturnBikeDomainModule_ProvidesReturnBikeOnMapFactory(module, implProvider);
  }

  public static ReturnBikeOnMap providesReturnBikeOnMap(ReturnBikeDomainModule instance,
      ReturnBikeOnMapImp imp) {
    // Throws NullPointerException if providesReturnBikeOnMap returns null, instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.providesReturnBikeOnMap(imp));
  }
}
