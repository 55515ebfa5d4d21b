/*
 * Turns an OnboardingRepositoryImpl into the OnboardingRepository binding by passing it through
 * DataModule.providesOnBoardingRepository. On each call, get asks the held provider for an
 * implementation. It then hands that implementation and the module to the static helper, which
 * rejects a null result.
 */
package de.torvero.multi_modal.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepository;
import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepositoryImpl;

public final class DataModule_ProvidesOnBoardingRepositoryFactory implements Factory<OnboardingRepository> {
  private final DataModule module;

  private final Provider<OnboardingRepositoryImpl> implProvider;

  public DataModule_ProvidesOnBoardingRepositoryFactory(DataModule module,
      Provider<OnboardingRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OnboardingRepository get() {
    return providesOnBoardingRepository(module, implProvider.get());
  }

  public static DataModule_ProvidesOnBoardingRepositoryFactory create(DataModule module,
      javax.inject.Provider<OnboardingRepositoryImpl> implProvider) {
    // This javax.inject overload wraps the provider with Providers.asDaggerProvider, so both
    // create forms end up holding the same Dagger Provider type.
    return new DataModule_ProvidesOnBoardingRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DataModule_ProvidesOnBoardingRepositoryFactory create(DataModule module,
      Provider<OnboardingRepositoryImpl> implProvider) {
    return new DataModule_ProvidesOnBoardingRepositoryFactory(module, implProvider);
  }

  public static OnboardingRepository providesOnBoardingRepository(DataModule instance,
      OnboardingRepositoryImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesOnBoardingRepository(impl));
  }
}
