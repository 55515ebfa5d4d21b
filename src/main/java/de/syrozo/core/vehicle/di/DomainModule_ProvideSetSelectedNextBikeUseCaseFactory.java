/*
 * Supplies SetSelectedNextBike by handing a SetSelectedNextBikeImpl from implProvider to
 * DomainModule.provideSetSelectedNextBikeUseCase. The module and provider are fixed at
 * construction. get() resolves the implementation and calls the static helper, which performs the
 * module call and guards against a null result.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.SetSelectedNextBike;
import de.syrozo.core.vehicle.domain.use_case.SetSelectedNextBikeImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideSetSelectedNextBikeUseCaseFactory implements Factory<SetSelectedNextBike> {
  private final DomainModule module;

  // Holds the source of the implementation; with the javax.inject overload of create it is a
  // wrapper around the caller's provider.
  private final Provider<SetSelectedNextBikeImpl> implProvider;

  public DomainModule_ProvideSetSelectedNextBikeUseCaseFactory(DomainModule module,
      Provider<SetSelectedNextBikeImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SetSelectedNextBike get() {
    return provideSetSelectedNextBikeUseCase(module, implProvider.get());
  }

  public static DomainModule_ProvideSetSelectedNextBikeUseCaseFactory create(DomainModule module,
      javax.inject.Provider<SetSelectedNextBikeImpl> implProvider) {
    return new DomainModule_ProvideSetSelectedNextBikeUseCaseFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvideSetSelectedNextBikeUseCaseFactory create(DomainModule module,
      Provider<SetSelectedNextBikeImpl> implProvider) {
    return new DomainModule_ProvideSetSelectedNextBikeUseCaseFactory(module, implProvider);
  }

  public static SetSelectedNextBike provideSetSelectedNextBikeUseCase(DomainModule instance,
      SetSelectedNextBikeImpl imp) {
    // If the module method returns null, a NullPointerException is thrown here, so get() either
    // yields a non-null SetSelectedNextBike or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideSetSelectedNextBikeUseCase(imp));
  }
}
