/*
 * Supplies ReturnBikeWithId by sending a ReturnBikeWithIdImp from implProvider through
 * ReturnBikeDomainModule.providesReturnBikeWithId. create constructs the factory from either
 * provider type. get() fetches the implementation and delegates to the static helper for the
 * module call and the null check.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ReturnBikeWithId;
import de.syrozo.core.vehicle.domain.use_case.ReturnBikeWithIdImp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnBikeDomainModule_ProvidesReturnBikeWithIdFactory implements Factory<ReturnBikeWithId> {
  private final ReturnBikeDomainModule module;

  // Source of the implementation passed to the module; it is queried again on each get().
  private final Provider<ReturnBikeWithIdImp> implProvider;

  public ReturnBikeDomainModule_ProvidesReturnBikeWithIdFactory(ReturnBikeDomainModule module,
      Provider<ReturnBikeWithIdImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReturnBikeWithId get() {
    return providesReturnBikeWithId(module, implProvider.get());
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeWithIdFactory create(
      ReturnBikeDomainModule module, javax.inject.Provider<ReturnBikeWithIdImp> implProvider) {
    // The javax.inject.Provider is converted with Providers.asDaggerProvider before it is stored.
    return new ReturnBikeDomainModule_ProvidesReturnBikeWithIdFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeWithIdFactory create(
      ReturnBikeDomainModule module, Provider<ReturnBikeWithIdImp> implProvider) {
    return new ReturnBikeDomainModule_ProvidesReturnBikeWithIdFactory(module, implProvider);
  }

  public static ReturnBikeWithId providesReturnBikeWithId(ReturnBikeDomainModule instance,
      ReturnBikeWithIdImp imp) {
    // A null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesReturnBikeWithId(imp));
  }
}
