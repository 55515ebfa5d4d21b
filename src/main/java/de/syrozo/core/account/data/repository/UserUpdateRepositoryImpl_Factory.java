/*
 * Produces UserUpdateRepositoryImpl instances for Dagger from a single UserRepository provider;
 * each get() resolves that provider once and builds a new repository via newInstance.
 */
package de.syrozo.core.account.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserUpdateRepositoryImpl_Factory implements Factory<UserUpdateRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserUpdateRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUpdateRepositoryImpl get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type before storing it; the other overload
   * stores its argument as is.
   */
  public static UserUpdateRepositoryImpl_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider) {
    return new UserUpdateRepositoryImpl_Factory(Providers.asDaggerProvider(userRepositoryProvider));
  }

  public static UserUpdateRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUpdateRepositoryImpl_Factory(userRepositoryProvider);
  }

  public static UserUpdateRepositoryImpl newInstance(UserRepository userRepository) {
    return new UserUpdateRepositoryImpl(userRepository);
  }
}
