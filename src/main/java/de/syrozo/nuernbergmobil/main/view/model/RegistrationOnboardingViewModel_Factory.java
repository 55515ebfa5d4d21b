/*
 * Constructs RegistrationOnboardingViewModel from its two dependencies, an IsLoggedIn use case and
 * a NasNavigationProvider. get resolves both providers and passes them to newInstance, so each
 * call yields a new view model. The two create overloads differ only in whether they take javax
 * providers, which are wrapped with Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.main.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class RegistrationOnboardingViewModel_Factory implements Factory<RegistrationOnboardingViewModel> {
  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<NasNavigationProvider> nasNavigationProvider;

  public RegistrationOnboardingViewModel_Factory(Provider<IsLoggedIn> isLoggedInProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public RegistrationOnboardingViewModel get() {
    // Each call reads both providers again, so the view model gets whatever instances those
    // providers return at that moment.
    return newInstance(isLoggedInProvider.get(), nasNavigationProvider.get());
  }

  public static RegistrationOnboardingViewModel_Factory create(
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    return new RegistrationOnboardingViewModel_Factory(Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(nasNavigationProvider));
  }

  public static RegistrationOnboardingViewModel_Factory create(
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    return new RegistrationOnboardingViewModel_Factory(isLoggedInProvider, nasNavigationProvider);
  }

  /**
   * Static so the view model can be built from dependencies that are already resolved. The
   * argument order matches the constructor's.
   */
  public static RegistrationOnboardingViewModel newInstance(IsLoggedIn isLoggedIn,
      NasNavigationProvider nasNavigationProvider) {
    return new RegistrationOnboardingViewModel(isLoggedIn, nasNavigationProvider);
  }
}
