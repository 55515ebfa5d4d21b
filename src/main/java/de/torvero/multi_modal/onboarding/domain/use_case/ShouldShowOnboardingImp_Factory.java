/*
 * Builds ShouldShowOnboardingImp objects around an OnboardingRepository taken from the provider
 * given at creation. get reads that provider on each call and passes the repository to
 * newInstance, so how widely the repository is shared follows that provider's scope.
 */
package de.torvero.multi_modal.onboarding.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepository;

public final class ShouldShowOnboardingImp_Factory implements Factory<ShouldShowOnboardingImp> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public ShouldShowOnboardingImp_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public ShouldShowOnboardingImp get() {
    // No caching: every call constructs a separate ShouldShowOnboardingImp.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static ShouldShowOnboardingImp_Factory create(
      javax.inject.Provider<OnboardingRepository> onboardingRepositoryProvider) {
    // javax.inject providers are adapted through Providers.asDaggerProvider; the other overload
    // stores its argument as is.
    return new ShouldShowOnboardingImp_Factory(Providers.asDaggerProvider(onboardingRepositoryProvider));
  }

  public static ShouldShowOnboardingImp_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new ShouldShowOnboardingImp_Factory(onboardingRepositoryProvider);
  }

  public static ShouldShowOnboardingImp newInstance(OnboardingRepository onboardingRepository) {
    return new ShouldShowOnboardingImp(onboardingRepository);
  }
}
