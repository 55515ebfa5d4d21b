/*
 * Builds RoutesApi objects for injection: each get() call asks clientProvider for an HttpClient
 * and passes it to newInstance. A new RoutesApi is made on every call, and whether the client is
 * shared depends on the provider.
 */
package de.torvero.route.data.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

public final class RoutesApi_Factory implements Factory<RoutesApi> {
  private final Provider<HttpClient> clientProvider;

  public RoutesApi_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public RoutesApi get() {
    return newInstance(clientProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type, so both kinds of provider reach the
   * same constructor.
   */
  public static RoutesApi_Factory create(javax.inject.Provider<HttpClient> clientProvider) {
    return new RoutesApi_Factory(Providers.asDaggerProvider(clientProvider));
  }

  public static RoutesApi_Factory create(Provider<HttpClient> clientProvider) {
    return new RoutesApi_Factory(clientProvider);
  }

  public static RoutesApi newInstance(HttpClient client) {
    return new RoutesApi(client);
  }
}
