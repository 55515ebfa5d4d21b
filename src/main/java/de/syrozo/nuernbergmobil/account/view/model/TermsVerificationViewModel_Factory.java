/*
 * Builds TermsVerificationViewModel instances for Dagger from a held provider of PTNovaRepository.
 * Each get call asks that provider for a repository and passes it to newInstance, which runs the
 * constructor. The create overloads accept either a javax.inject provider, wrapped through
 * Providers.asDaggerProvider, or a Dagger provider, which is kept unchanged.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.data.repository.PTNovaRepository;

public final class TermsVerificationViewModel_Factory implements Factory<TermsVerificationViewModel> {
  private final Provider<PTNovaRepository> ptNovaRepositoryProvider;

  public TermsVerificationViewModel_Factory(
      Provider<PTNovaRepository> ptNovaRepositoryProvider) {
    this.ptNovaRepositoryProvider = ptNovaRepositoryProvider;
  }

  @Override
  public TermsVerificationViewModel get() {
    // The provider is called on every get, so whether view models share a repository depends on
    // the provider's own scoping.
    return newInstance(ptNovaRepositoryProvider.get());
  }

  public static TermsVerificationViewModel_Factory create(
      javax.inject.Provider<PTNovaRepository> ptNovaRepositoryProvider) {
    return new TermsVerificationViewModel_Factory(Providers.asDaggerProvider(ptNovaRepositoryProvider));
  }

  public static TermsVerificationViewModel_Factory create(
      Provider<PTNovaRepository> ptNovaRepositoryProvider) {
    return new TermsVerificationViewModel_Factory(ptNovaRepositoryProvider);
  }

  /**
   * Builds the view model straight from a ready repository, without any provider.
   */
  public static TermsVerificationViewModel newInstance(PTNovaRepository ptNovaRepository) {
    return new TermsVerificationViewModel(ptNovaRepository);
  }
}
