/*
 * Builds an AuthRepositoryImpl from an AuthRemoteProvider, a TokenRepository and a
 * CredentialPreference, each held behind a provider field. get resolves all three in constructor
 * order and passes them to newInstance, which calls the constructor. The two create overloads
 * differ only in the provider type they accept; the javax.inject one is adapted first.
 */
package de.torvero.common.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.provider.AuthRemoteProvider;
import de.torvero.common.prefs.CredentialPreference;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthRemoteProvider> remoteProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<CredentialPreference> encryptedPrefsHelperProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthRemoteProvider> remoteProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<CredentialPreference> encryptedPrefsHelperProvider) {
    this.remoteProvider = remoteProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.encryptedPrefsHelperProvider = encryptedPrefsHelperProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The providers are resolved left to right. A failure in the remote provider therefore occurs
    // before the token repository or the credential preference is requested.
    return newInstance(remoteProvider.get(), tokenRepositoryProvider.get(), encryptedPrefsHelperProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      javax.inject.Provider<AuthRemoteProvider> remoteProvider,
      javax.inject.Provider<TokenRepository> tokenRepositoryProvider,
      javax.inject.Provider<CredentialPreference> encryptedPrefsHelperProvider) {
    // Each of the three javax.inject providers is adapted separately, and the result is a factory
    // identical to one built with the other overload.
    return new AuthRepositoryImpl_Factory(Providers.asDaggerProvider(remoteProvider), Providers.asDaggerProvider(tokenRepositoryProvider), Providers.asDaggerProvider(encryptedPrefsHelperProvider));
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthRemoteProvider> remoteProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<CredentialPreference> encryptedPrefsHelperProvider) {
    return new AuthRepositoryImpl_Factory(remoteProvider, tokenRepositoryProvider, encryptedPrefsHelperProvider);
  }

  /**
   * Static so already-resolved values can be turned into a repository without a factory object;
   * get routes through it, which keeps a single construction path.
   */
  public static AuthRepositoryImpl newInstance(AuthRemoteProvider remoteProvider,
      TokenRepository tokenRepository, CredentialPreference encryptedPrefsHelper) {
    return new AuthRepositoryImpl(remoteProvider, tokenRepository, encryptedPrefsHelper);
  }
}
