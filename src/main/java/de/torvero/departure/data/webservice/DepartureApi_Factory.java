/*
 * Dagger factory for DepartureApi that pulls a Ktor HttpClient from its provider on each get and
 * hands it to the DepartureApi constructor.
 */
package de.torvero.departure.data.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

public final class DepartureApi_Factory implements Factory<DepartureApi> {
  private final Provider<HttpClient> clientProvider;

  public DepartureApi_Factory(Provider<HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DepartureApi get() {
    // Builds a new DepartureApi on every get; whether the client is shared is decided by the
    // provider.
    return newInstance(clientProvider.get());
  }

  public static DepartureApi_Factory create(Provider<HttpClient> clientProvider) {
    return new DepartureApi_Factory(clientProvider);
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider.
   */
  public static DepartureApi_Factory create(javax.inject.Provider<HttpClient> clientProvider) {
    return new DepartureApi_Factory(Providers.asDaggerProvider(clientProvider));
  }

  public static DepartureApi newInstance(HttpClient client) {
    return new DepartureApi(client);
  }
}
