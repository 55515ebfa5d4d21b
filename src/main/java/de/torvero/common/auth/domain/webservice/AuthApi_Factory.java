/*
 * Builds AuthApi objects for Dagger's dependency graph by passing an HttpClient taken from a
 * provider into the AuthApi constructor.
 */
package de.torvero.common.auth.domain.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

@SuppressWarnings("all")
public final class AuthApi_Factory implements Factory<AuthApi> {
  private final Provider<HttpClient> clientProvider;

  public AuthApi_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthApi get() {
    // Each call asks the provider again and returns a new AuthApi, so whether the client is shared
    // depends only on the provider.
    return newInstance(clientProvider.get());
  }

  public static AuthApi_Factory create(javax.inject.Provider<HttpClient> clientProvider) {
    return new AuthApi_Factory(Providers.asDaggerProvider(clientProvider));
  }

  public static AuthApi_Factory create(Provider<HttpClient> clientProvider) {
    return new AuthApi_Factory(clientProvider);
  }

  public static AuthApi newInstance(HttpClient client) {
    return new AuthApi(client);
  }
}
