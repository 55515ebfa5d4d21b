/*
 * Makes a StationFavoriteApi from an HttpClient obtained through ticketingClientProvider at each
 * get(), so no client is captured when the factory is built. The static newInstance skips the
 * provider and wraps a client that is handed in.
 */
package de.syrozo.core.station.domain.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StationFavoriteApi_Factory implements Factory<StationFavoriteApi> {
  private final Provider<HttpClient> ticketingClientProvider;

  public StationFavoriteApi_Factory(Provider<HttpClient> ticketingClientProvider) {
    this.ticketingClientProvider = ticketingClientProvider;
  }

  @Override
  public StationFavoriteApi get() {
    // Each get() yields a separate StationFavoriteApi, and whether the wrapped HttpClient is
    // shared is up to ticketingClientProvider.
    return newInstance(ticketingClientProvider.get());
  }

  public static StationFavoriteApi_Factory create(Provider<HttpClient> ticketingClientProvider) {
    return new StationFavoriteApi_Factory(ticketingClientProvider);
  }

  public static StationFavoriteApi_Factory create(
      javax.inject.Provider<HttpClient> ticketingClientProvider) {
    // The javax.inject overload wraps its argument so that both create methods reach the same
    // constructor.
    return new StationFavoriteApi_Factory(Providers.asDaggerProvider(ticketingClientProvider));
  }

  public static StationFavoriteApi newInstance(HttpClient ticketingClient) {
    return new StationFavoriteApi(ticketingClient);
  }
}
