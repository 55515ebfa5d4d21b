/*
 * Supplies GeocodingApi instances by reading an HttpClient and a String key from two providers on
 * each get call and handing both to the constructor in parameter order. Neither value is kept
 * between calls, so a changed key provider takes effect on the next get.
 */
package de.torvero.geocoding.maptiler.data.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

public final class GeocodingApi_Factory implements Factory<GeocodingApi> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<String> keyProvider;

  public GeocodingApi_Factory(Provider<HttpClient> clientProvider, Provider<String> keyProvider) {
    this.clientProvider = clientProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public GeocodingApi get() {
    return newInstance(clientProvider.get(), keyProvider.get());
  }

  public static GeocodingApi_Factory create(javax.inject.Provider<HttpClient> clientProvider,
      javax.inject.Provider<String> keyProvider) {
    return new GeocodingApi_Factory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(keyProvider));
  }

  public static GeocodingApi_Factory create(Provider<HttpClient> clientProvider,
      Provider<String> keyProvider) {
    return new GeocodingApi_Factory(clientProvider, keyProvider);
  }

  /**
   * Lets callers build the API straight from a ready client and key, with no providers involved;
   * get also funnels through here.
   */
  public static GeocodingApi newInstance(HttpClient client, String key) {
    return new GeocodingApi(client, key);
  }
}
