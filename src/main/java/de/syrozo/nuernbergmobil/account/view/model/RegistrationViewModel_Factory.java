/*
 * Builds RegistrationViewModel instances for Dagger from two dependencies, a UserRepository and an
 * AuthRepository, each held as a provider. Each get call asks both providers and passes the
 * results to newInstance, which runs the constructor. The create overloads accept either
 * javax.inject providers, each wrapped through Providers.asDaggerProvider, or Dagger providers,
 * which are kept directly. Argument order must match the constructor: user repository first, then
 * auth repository.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.account.data.repository.UserRepository;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public RegistrationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Java evaluates arguments left to right, so the user repository is fetched before the auth
    // repository, and both are fetched again on every call.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new RegistrationViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static RegistrationViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new RegistrationViewModel_Factory(userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready repositories, without going through the providers.
   */
  public static RegistrationViewModel newInstance(UserRepository userRepository,
      AuthRepository authRepository) {
    return new RegistrationViewModel(userRepository, authRepository);
  }
}
