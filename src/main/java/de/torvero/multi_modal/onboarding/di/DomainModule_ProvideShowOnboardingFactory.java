/*
 * Turns a ShouldShowOnboardingImp into the ShouldShowOnboarding binding. get fetches an
 * implementation from implProvider and passes it, with the DomainModule instance, to
 * provideShowOnboarding. That helper calls the module's method of the same name and checks the
 * result.
 */
package de.torvero.multi_modal.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.multi_modal.onboarding.domain.use_case.ShouldShowOnboarding;
import de.torvero.multi_modal.onboarding.domain.use_case.ShouldShowOnboardingImp;

public final class DomainModule_ProvideShowOnboardingFactory implements Factory<ShouldShowOnboarding> {
  private final DomainModule module;

  private final Provider<ShouldShowOnboardingImp> implProvider;

  public DomainModule_ProvideShowOnboardingFactory(DomainModule module,
      Provider<ShouldShowOnboardingImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShouldShowOnboarding get() {
    return provideShowOnboarding(module, implProvider.get());
  }

  public static DomainModule_ProvideShowOnboardingFactory create(DomainModule module,
      javax.inject.Provider<ShouldShowOnboardingImp> implProvider) {
    // Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before storing
    // it.
    return new DomainModule_ProvideShowOnboardingFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvideShowOnboardingFactory create(DomainModule module,
      Provider<ShouldShowOnboardingImp> implProvider) {
    return new DomainModule_ProvideShowOnboardingFactory(module, implProvider);
  }

  public static ShouldShowOnboarding provideShowOnboarding(DomainModule instance,
      ShouldShowOnboardingImp impl) {
    // A null from the module method makes checkNotNullFromProvides throw, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideShowOnboarding(impl));
  }
}
