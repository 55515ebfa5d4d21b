/*
 * Binds the ReturnBikeRepository type to a ReturnBikeRepositoryImpl. The implementation comes from
 * implProvider and goes through ReturnBikeDomainModule.providesReturnBikeRepository, whose result
 * get() returns. create stores the module and provider, get() resolves and delegates, and the
 * static helper calls the module and rejects null.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.data.repository.ReturnBikeRepository;
import de.syrozo.core.vehicle.data.repository.ReturnBikeRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnBikeDomainModule_ProvidesReturnBikeRepositoryFactory implements Factory<ReturnBikeRepository> {
  private final ReturnBikeDomainModule module;

  private final Provider<ReturnBikeRepositoryImpl> implProvider;

  public ReturnBikeDomainModule_ProvidesReturnBikeRepositoryFactory(ReturnBikeDomainModule module,
      Provider<ReturnBikeRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReturnBikeRepository get() {
    // No caching happens here: two get() calls resolve the implementation twice and call the
    // module twice.
    return providesReturnBikeRepository(module, implProvider.get());
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeRepositoryFactory create(
      ReturnBikeDomainModule module,
      javax.inject.Provider<ReturnBikeRepositoryImpl> implProvider) {
    return new ReturnBikeDomainModule_ProvidesReturnBikeRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ReturnBikeDomainModule_ProvidesReturnBikeRepositoryFactory create(
      ReturnBikeDomainModule module, Provider<ReturnBikeRepositoryImpl> implProvider) {
    return new ReturnBikeDomainModule_ProvidesReturnBikeRepositoryFactory(module, implProvider);
  }

  public static ReturnBikeRepository providesReturnBikeRepository(ReturnBikeDomainModule instance,
      ReturnBikeRepositoryImpl imp) {
    // The null check makes a null repository fail at this point with a NullPointerException rather
    // than later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providesReturnBikeRepository(imp));
  }
}
