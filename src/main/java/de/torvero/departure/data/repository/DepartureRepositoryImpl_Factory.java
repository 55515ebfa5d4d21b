/*
 * Dagger factory for DepartureRepositoryImpl: it keeps a DepartureApi provider and, on each get,
 * asks that provider for an api and passes it to the repository constructor.
 */
package de.torvero.departure.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.departure.data.webservice.DepartureApi;

public final class DepartureRepositoryImpl_Factory implements Factory<DepartureRepositoryImpl> {
  private final Provider<DepartureApi> apiProvider;

  public DepartureRepositoryImpl_Factory(Provider<DepartureApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DepartureRepositoryImpl get() {
    // The provider is queried again on every get, so whether repositories share one api depends on
    // the provider's scope, not on this factory.
    return newInstance(apiProvider.get());
  }

  public static DepartureRepositoryImpl_Factory create(Provider<DepartureApi> apiProvider) {
    return new DepartureRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Overload for a javax.inject provider, wrapped into Dagger's Provider type so both create paths
   * build the same factory.
   */
  public static DepartureRepositoryImpl_Factory create(
      javax.inject.Provider<DepartureApi> apiProvider) {
    return new DepartureRepositoryImpl_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static DepartureRepositoryImpl newInstance(DepartureApi api) {
    return new DepartureRepositoryImpl(api);
  }
}
