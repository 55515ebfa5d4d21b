/*
 * Creates login view models from four providers: an auth repository, a user repository, a
 * PTNovaRepository and a Validate use case. Each get pulls one instance from every provider and
 * passes them to newInstance in constructor order, so every call builds a new view model. The two
 * create overloads differ only in the provider type they accept, and newInstance lets callers
 * build the view model from instances they already hold.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.account.data.repository.PTNovaRepository;
import de.syrozo.core.account.data.repository.UserRepository;
import de.syrozo.core.validation.domain.use_case.Validate;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PTNovaRepository> ptNovaRepositoryProvider;

  private final Provider<Validate> validateProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PTNovaRepository> ptNovaRepositoryProvider,
      Provider<Validate> validateProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ptNovaRepositoryProvider = ptNovaRepositoryProvider;
    this.validateProvider = validateProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried auth, user, PTNova,
    // then validate. Whether each returns a shared or a fresh object depends on its binding.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), ptNovaRepositoryProvider.get(), validateProvider.get());
  }

  public static LoginViewModel_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<PTNovaRepository> ptNovaRepositoryProvider,
      javax.inject.Provider<Validate> validateProvider) {
    // Each javax provider is adapted with asDaggerProvider, so the fields hold one provider type
    // whichever overload is used.
    return new LoginViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(ptNovaRepositoryProvider), Providers.asDaggerProvider(validateProvider));
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PTNovaRepository> ptNovaRepositoryProvider,
      Provider<Validate> validateProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, userRepositoryProvider, ptNovaRepositoryProvider, validateProvider);
  }

  /**
   * Bypasses the providers entirely, and the parameter order must match LoginViewModel's
   * constructor.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, PTNovaRepository ptNovaRepository, Validate validate) {
    return new LoginViewModel(authRepository, userRepository, ptNovaRepository, validate);
  }
}
