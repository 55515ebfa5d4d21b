/*
 * Builds AuthRemoteProviderImpl objects around an AuthApi taken from a provider, so the remote
 * provider receives its API client through Dagger instead of creating it.
 */
package de.torvero.common.auth.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.domain.webservice.AuthApi;

@SuppressWarnings("all")
public final class AuthRemoteProviderImpl_Factory implements Factory<AuthRemoteProviderImpl> {
  private final Provider<AuthApi> authApiProvider;

  public AuthRemoteProviderImpl_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthRemoteProviderImpl get() {
    // No instance is kept between calls; each call resolves the AuthApi again and wraps it in a
    // new AuthRemoteProviderImpl.
    return newInstance(authApiProvider.get());
  }

  public static AuthRemoteProviderImpl_Factory create(javax.inject.Provider<AuthApi> authApiProvider
      ) {
    return new AuthRemoteProviderImpl_Factory(Providers.asDaggerProvider(authApiProvider));
  }

  public static AuthRemoteProviderImpl_Factory create(Provider<AuthApi> authApiProvider) {
    return new AuthRemoteProviderImpl_Factory(authApiProvider);
  }

  /**
   * Constructs directly from an AuthApi the caller already holds, with no provider involved.
   */
  public static AuthRemoteProviderImpl newInstance(AuthApi authApi) {
    return new AuthRemoteProviderImpl(authApi);
  }
}
