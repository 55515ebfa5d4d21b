/*
 * Builds RouteFavoriteApi objects on an HttpClient drawn from ticketingClientProvider when get()
 * is called. The factory keeps only the provider, while newInstance wraps a client the caller
 * already holds.
 */
package de.syrozo.core.route.domain.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteFavoriteApi_Factory implements Factory<RouteFavoriteApi> {
  private final Provider<HttpClient> ticketingClientProvider;

  public RouteFavoriteApi_Factory(Provider<HttpClient> ticketingClientProvider) {
    this.ticketingClientProvider = ticketingClientProvider;
  }

  @Override
  public RouteFavoriteApi get() {
    // A new RouteFavoriteApi is made per call, and the client's identity depends entirely on what
    // ticketingClientProvider returns.
    return newInstance(ticketingClientProvider.get());
  }

  public static RouteFavoriteApi_Factory create(Provider<HttpClient> ticketingClientProvider) {
    return new RouteFavoriteApi_Factory(ticketingClientProvider);
  }

  public static RouteFavoriteApi_Factory create(
      javax.inject.Provider<HttpClient> ticketingClientProvider) {
    // Providers.asDaggerProvider adapts the javax.inject.Provider to the dagger.internal.Provider
    // type that the constructor requires.
    return new RouteFavoriteApi_Factory(Providers.asDaggerProvider(ticketingClientProvider));
  }

  public static RouteFavoriteApi newInstance(HttpClient ticketingClient) {
    return new RouteFavoriteApi(ticketingClient);
  }
}
