/*
 * Builds email verification view models for the injector. It keeps a provider of the user
 * repository, and each get pulls a repository from it and passes it to newInstance. The two create
 * overloads accept either provider type, and newInstance serves callers that already hold a
 * repository.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.data.repository.UserRepository;

public final class EmailVerificationViewModel_Factory implements Factory<EmailVerificationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public EmailVerificationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EmailVerificationViewModel get() {
    // Each call builds a new view model, but whether the repository is shared depends on how that
    // provider is bound.
    return newInstance(userRepositoryProvider.get());
  }

  public static EmailVerificationViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    // The javax provider is wrapped with Providers.asDaggerProvider, so both overloads store the
    // same provider type.
    return new EmailVerificationViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider));
  }

  public static EmailVerificationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new EmailVerificationViewModel_Factory(userRepositoryProvider);
  }

  public static EmailVerificationViewModel newInstance(UserRepository userRepository) {
    return new EmailVerificationViewModel(userRepository);
  }
}
