/*
 * Builds UserRepositoryImpl instances for Dagger from four providers: the user and registration
 * web APIs, the auth repository and the preference helper. The factory keeps only the providers;
 * each get() call resolves all four and passes them to newInstance, so every call produces a
 * separate repository object.
 */
package de.syrozo.core.account.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.account.data.webservice.RegisterApi;
import de.syrozo.core.account.data.webservice.UserApi;
import de.syrozo.core.prefs.PreferenceHelper;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<RegisterApi> registerApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceHelper> prefsHelperProvider;

  public UserRepositoryImpl_Factory(Provider<UserApi> userApiProvider,
      Provider<RegisterApi> registerApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceHelper> prefsHelperProvider) {
    this.userApiProvider = userApiProvider;
    this.registerApiProvider = registerApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Providers are resolved in constructor parameter order, userApi first and prefsHelper last,
    // and an exception from any of them propagates before the repository is built.
    return newInstance(userApiProvider.get(), registerApiProvider.get(), authRepositoryProvider.get(), prefsHelperProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is wrapped by Providers.asDaggerProvider before
   * reaching the constructor.
   */
  public static UserRepositoryImpl_Factory create(
      javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<RegisterApi> registerApiProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<PreferenceHelper> prefsHelperProvider) {
    return new UserRepositoryImpl_Factory(Providers.asDaggerProvider(userApiProvider), Providers.asDaggerProvider(registerApiProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(prefsHelperProvider));
  }

  /**
   * Overload for providers already of Dagger's type, passed through unchanged.
   */
  public static UserRepositoryImpl_Factory create(Provider<UserApi> userApiProvider,
      Provider<RegisterApi> registerApiProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceHelper> prefsHelperProvider) {
    return new UserRepositoryImpl_Factory(userApiProvider, registerApiProvider, authRepositoryProvider, prefsHelperProvider);
  }

  /**
   * Direct construction with the four dependencies in the same order the constructor takes them.
   */
  public static UserRepositoryImpl newInstance(UserApi userApi, RegisterApi registerApi,
      AuthRepository authRepository, PreferenceHelper prefsHelper) {
    return new UserRepositoryImpl(userApi, registerApi, authRepository, prefsHelper);
  }
}
