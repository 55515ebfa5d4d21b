/*
 * Builds StationsApi instances from an HttpClient provider and an AppFeature provider. Each get()
 * call reads both providers and passes the values to newInstance, which constructs a new
 * StationsApi. The create overloads accept Dagger or javax providers, adapting the javax ones
 * first.
 */
package de.torvero.station.data.webservice;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;

import io.ktor.client.HttpClient;

public final class StationsApi_Factory implements Factory<StationsApi> {
  private final Provider<HttpClient> clientProvider;

  private final Provider<AppFeature> appFeatureProvider;

  public StationsApi_Factory(Provider<HttpClient> clientProvider,
      Provider<AppFeature> appFeatureProvider) {
    this.clientProvider = clientProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public StationsApi get() {
    // Arguments follow the StationsApi constructor's order, client first and feature second.
    return newInstance(clientProvider.get(), appFeatureProvider.get());
  }

  public static StationsApi_Factory create(javax.inject.Provider<HttpClient> clientProvider,
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    // Providers.asDaggerProvider wraps each javax provider so both overloads build the factory the
    // same way.
    return new StationsApi_Factory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(appFeatureProvider));
  }

  public static StationsApi_Factory create(Provider<HttpClient> clientProvider,
      Provider<AppFeature> appFeatureProvider) {
    return new StationsApi_Factory(clientProvider, appFeatureProvider);
  }

  public static StationsApi newInstance(HttpClient client, AppFeature appFeature) {
    // Lets callers outside injection build the api directly from an existing client and feature
    // value.
    return new StationsApi(client, appFeature);
  }
}
