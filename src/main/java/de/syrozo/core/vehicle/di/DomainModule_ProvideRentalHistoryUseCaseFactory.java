/*
 * Supplies a GetRentalHistoryUseCase on demand by taking a GetRentalHistoryUseCaseImp from the
 * injected provider and passing it through DomainModule.provideRentalHistoryUseCase. get() does
 * the lookup on every call. The static provideRentalHistoryUseCase performs the module call and
 * the null check, and can be used without a factory instance. The two create overloads differ only
 * in the provider type: a javax.inject one is wrapped, while Dagger's own type is stored as given.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.GetRentalHistoryUseCase;
import de.syrozo.core.vehicle.domain.use_case.GetRentalHistoryUseCaseImp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideRentalHistoryUseCaseFactory implements Factory<GetRentalHistoryUseCase> {
  private final DomainModule module;

  private final Provider<GetRentalHistoryUseCaseImp> implProvider;

  public DomainModule_ProvideRentalHistoryUseCaseFactory(DomainModule module,
      Provider<GetRentalHistoryUseCaseImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetRentalHistoryUseCase get() {
    // Each call asks implProvider for a value again; no result is cached in this class.
    return provideRentalHistoryUseCase(module, implProvider.get());
  }

  public static DomainModule_ProvideRentalHistoryUseCaseFactory create(DomainModule module,
      javax.inject.Provider<GetRentalHistoryUseCaseImp> implProvider) {
    return new DomainModule_ProvideRentalHistoryUseCaseFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvideRentalHistoryUseCaseFactory create(DomainModule module,
      Provider<GetRentalHistoryUseCaseImp> implProvider) {
    return new DomainModule_ProvideRentalHistoryUseCaseFactory(module, implProvider);
  }

  public static GetRentalHistoryUseCase provideRentalHistoryUseCase(DomainModule instance,
      GetRentalHistoryUseCaseImp imp) {
    // Throws NullPointerException if the module method returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRentalHistoryUseCase(imp));
  }
}
