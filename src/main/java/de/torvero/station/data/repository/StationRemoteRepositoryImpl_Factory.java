/*
 * Builds StationRemoteRepositoryImpl instances around a StationsApi. get() asks the single
 * provider for an api each time and wraps it in a new repository. The create overloads differ only
 * in whether the provider must first be adapted from javax to Dagger.
 */
package de.torvero.station.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.webservice.StationsApi;

public final class StationRemoteRepositoryImpl_Factory implements Factory<StationRemoteRepositoryImpl> {
  private final Provider<StationsApi> apiProvider;

  public StationRemoteRepositoryImpl_Factory(Provider<StationsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StationRemoteRepositoryImpl get() {
    // A new repository is built on every call; whether it shares a StationsApi with earlier ones
    // depends on the provider.
    return newInstance(apiProvider.get());
  }

  public static StationRemoteRepositoryImpl_Factory create(
      javax.inject.Provider<StationsApi> apiProvider) {
    // The javax provider is wrapped so it can use the same constructor as the Dagger overload.
    return new StationRemoteRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static StationRemoteRepositoryImpl_Factory create(Provider<StationsApi> apiProvider) {
    return new StationRemoteRepositoryImpl_Factory(apiProvider);
  }

  public static StationRemoteRepositoryImpl newInstance(StationsApi api) {
    return new StationRemoteRepositoryImpl(api);
  }
}
