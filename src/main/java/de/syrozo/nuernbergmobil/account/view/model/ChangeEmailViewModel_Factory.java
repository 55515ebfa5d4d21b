/*
 * Creates ChangeEmailViewModel instances for Dagger from a UserRepository provider and an
 * AuthRepository provider. create stores the two providers. get() resolves them and passes the
 * results to newInstance, which calls the constructor with the user repository first. The factory
 * caches nothing, so each get() returns a new view model.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.account.data.repository.UserRepository;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ChangeEmailViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // The order here is user repository, then auth repository. This order matches the
    // ChangeEmailViewModel constructor and differs from AccountViewModel_Factory, where the auth
    // repository comes first.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider so they can be stored in
    // the Dagger Provider fields.
    return new ChangeEmailViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(authRepositoryProvider));
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChangeEmailViewModel_Factory(userRepositoryProvider, authRepositoryProvider);
  }

  public static ChangeEmailViewModel newInstance(UserRepository userRepository,
      AuthRepository authRepository) {
    return new ChangeEmailViewModel(userRepository, authRepository);
  }
}
