/*
 * Builds RegistrationProfileViewModel instances for Dagger from a held provider of
 * PTNovaRepository. Each get call asks that provider for a repository and hands it to newInstance,
 * which runs the constructor. The two create overloads accept either a javax.inject provider,
 * wrapped through Providers.asDaggerProvider, or a Dagger provider, which is kept as is.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.data.repository.PTNovaRepository;

public final class RegistrationProfileViewModel_Factory implements Factory<RegistrationProfileViewModel> {
  private final Provider<PTNovaRepository> ptNovaRepositoryProvider;

  public RegistrationProfileViewModel_Factory(Provider<PTNovaRepository> ptNovaRepositoryProvider) {
    this.ptNovaRepositoryProvider = ptNovaRepositoryProvider;
  }

  @Override
  public RegistrationProfileViewModel get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on how that provider is scoped.
    return newInstance(ptNovaRepositoryProvider.get());
  }

  public static RegistrationProfileViewModel_Factory create(
      javax.inject.Provider<PTNovaRepository> ptNovaRepositoryProvider) {
    return new RegistrationProfileViewModel_Factory(Providers.asDaggerProvider(ptNovaRepositoryProvider));
  }

  public static RegistrationProfileViewModel_Factory create(
      Provider<PTNovaRepository> ptNovaRepositoryProvider) {
    return new RegistrationProfileViewModel_Factory(ptNovaRepositoryProvider);
  }

  /**
   * Builds the view model straight from a ready repository, without going through any provider.
   */
  public static RegistrationProfileViewModel newInstance(PTNovaRepository ptNovaRepository) {
    return new RegistrationProfileViewModel(ptNovaRepository);
  }
}
