/*
 * Builds a ReturnVehicleUseCase from a ReturnVehicleUseCaseImp supplied by impProvider, routing it
 * through DomainModule.provideReturnVehicleUseCase. The static provideReturnVehicleUseCase holds
 * the actual module call and null check. get() delegates to it after resolving the implementation,
 * so both paths behave the same.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ReturnVehicleUseCase;
import de.syrozo.core.vehicle.domain.use_case.ReturnVehicleUseCaseImp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideReturnVehicleUseCaseFactory implements Factory<ReturnVehicleUseCase> {
  private final DomainModule module;

  private final Provider<ReturnVehicleUseCaseImp> impProvider;

  public DomainModule_ProvideReturnVehicleUseCaseFactory(DomainModule module,
      Provider<ReturnVehicleUseCaseImp> impProvider) {
    this.module = module;
    this.impProvider = impProvider;
  }

  @Override
  public ReturnVehicleUseCase get() {
    // impProvider.get() runs first; if it throws, the module method is never reached.
    return provideReturnVehicleUseCase(module, impProvider.get());
  }

  public static DomainModule_ProvideReturnVehicleUseCaseFactory create(DomainModule module,
      javax.inject.Provider<ReturnVehicleUseCaseImp> impProvider) {
    return new DomainModule_ProvideReturnVehicleUseCaseFactory(module, Providers.asDaggerProvider(impProvider));
  }

  public static DomainModule_ProvideReturnVehicleUseCaseFactory create(DomainModule module,
      Provider<ReturnVehicleUseCaseImp> impProvider) {
    return new DomainModule_ProvideReturnVehicleUseCaseFactory(module, impProvider);
  }

  public static ReturnVehicleUseCase provideReturnVehicleUseCase(DomainModule instance,
      ReturnVehicleUseCaseImp imp) {
    // checkNotNullFromProvides throws NullPointerException when the module hands back null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnVehicleUseCase(imp));
  }
}
