/*
 * Builds GooglePayViewModel instances from a GooglePayRepository obtained through a provider.
 * get() asks the provider for a repository on each call and passes it to newInstance, which calls
 * the constructor.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.googlepay.domain.repository.GooglePayRepository;

public final class GooglePayViewModel_Factory implements Factory<GooglePayViewModel> {
  private final Provider<GooglePayRepository> repositoryProvider;

  public GooglePayViewModel_Factory(Provider<GooglePayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GooglePayViewModel get() {
    // Creates a new view model on each call.
    return newInstance(repositoryProvider.get());
  }

  public static GooglePayViewModel_Factory create(
      javax.inject.Provider<GooglePayRepository> repositoryProvider) {
    // Adapts a javax.inject provider so both create overloads hold a Dagger provider.
    return new GooglePayViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GooglePayViewModel_Factory create(
      Provider<GooglePayRepository> repositoryProvider) {
    return new GooglePayViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static GooglePayViewModel newInstance(GooglePayRepository repository) {
    return new GooglePayViewModel(repository);
  }
}
