/*
 * Turns a CheckOnboardingImp into the CheckOnboarding binding through
 * DomainModule.provideCheckOnboarding. Each get call pulls an implementation from the held
 * provider and passes it, with the module, to the static helper. The two create overloads differ
 * only in whether the provider must first be wrapped.
 */
package de.torvero.multi_modal.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboarding;
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboardingImp;

public final class DomainModule_ProvideCheckOnboardingFactory implements Factory<CheckOnboarding> {
  private final DomainModule module;

  private final Provider<CheckOnboardingImp> implProvider;

  public DomainModule_ProvideCheckOnboardingFactory(DomainModule module,
      Provider<CheckOnboardingImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CheckOnboarding get() {
    // The provider is queried on every call, so whether implementations are shared depends on how
    // that provider scopes them.
    return provideCheckOnboarding(module, implProvider.get());
  }

  public static DomainModule_ProvideCheckOnboardingFactory create(DomainModule module,
      javax.inject.Provider<CheckOnboardingImp> implProvider) {
    return new DomainModule_ProvideCheckOnboardingFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvideCheckOnboardingFactory create(DomainModule module,
      Provider<CheckOnboardingImp> implProvider) {
    return new DomainModule_ProvideCheckOnboardingFactory(module, implProvider);
  }

  public static CheckOnboarding provideCheckOnboarding(DomainModule instance,
      CheckOnboardingImp impl) {
    // A null from the module method makes this throw rather than return null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckOnboarding(impl));
  }
}
