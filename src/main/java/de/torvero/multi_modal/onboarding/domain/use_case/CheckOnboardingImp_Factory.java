/*
 * Builds CheckOnboardingImp objects, each constructed around an OnboardingRepository fetched from
 * the held provider. get reads the provider and forwards to newInstance, which other code can also
 * call directly with a repository it already has.
 */
package de.torvero.multi_modal.onboarding.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepository;

public final class CheckOnboardingImp_Factory implements Factory<CheckOnboardingImp> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public CheckOnboardingImp_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public CheckOnboardingImp get() {
    // A new CheckOnboardingImp is created on each call; no instance is cached here.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static CheckOnboardingImp_Factory create(
      javax.inject.Provider<OnboardingRepository> onboardingRepositoryProvider) {
    // Wraps a javax.inject provider so the field always holds a Dagger Provider.
    return new CheckOnboardingImp_Factory(Providers.asDaggerProvider(onboardingRepositoryProvider));
  }

  public static CheckOnboardingImp_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new CheckOnboardingImp_Factory(onboardingRepositoryProvider);
  }

  public static CheckOnboardingImp newInstance(OnboardingRepository onboardingRepository) {
    return new CheckOnboardingImp(onboardingRepository);
  }
}
