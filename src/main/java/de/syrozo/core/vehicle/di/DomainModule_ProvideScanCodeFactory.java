/*
 * Produces a ScanCodeUseCase by passing a ScanCodeUseCaseImpl from implProvider to
 * DomainModule.provideScanCode. Both create overloads end in the same constructor, which only
 * stores the module and the provider. No dependency is resolved until get() is called.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ScanCodeUseCase;
import de.syrozo.core.vehicle.domain.use_case.ScanCodeUseCaseImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideScanCodeFactory implements Factory<ScanCodeUseCase> {
  private final DomainModule module;

  private final Provider<ScanCodeUseCaseImpl> implProvider;

  public DomainModule_ProvideScanCodeFactory(DomainModule module,
      Provider<ScanCodeUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScanCodeUseCase get() {
    // Resolution is repeated on every call; whether the same ScanCodeUseCaseImpl comes back
    // depends only on implProvider.
    return provideScanCode(module, implProvider.get());
  }

  public static DomainModule_ProvideScanCodeFactory create(DomainModule module,
      javax.inject.Provider<ScanCodeUseCaseImpl> implProvider) {
    return new DomainModule_ProvideScanCodeFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvideScanCodeFactory create(DomainModule module,
      Provider<ScanCodeUseCaseImpl> implProvider) {
    return new DomainModule_ProvideScanCodeFactory(module, implProvider);
  }

  public static ScanCodeUseCase provideScanCode(DomainModule instance, ScanCodeUseCaseImpl impl) {
    // A null from provideScanCode is rejected with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideScanCode(impl));
  }
}
