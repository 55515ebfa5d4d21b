/*
 * Supplies Dagger with SearchStationImpl objects built from a StationRemoteRepository and a
 * GetLastKnownLocation, each taken from its own provider. get() fetches both dependencies and
 * hands them to newInstance, which calls the constructor directly. The two create overloads differ
 * only in whether the providers must first be wrapped into Dagger's Provider type.
 */
package de.torvero.station.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.repository.StationRemoteRepository;

public final class SearchStationImpl_Factory implements Factory<SearchStationImpl> {
  private final Provider<StationRemoteRepository> repositoryProvider;

  private final Provider<GetLastKnownLocation> getLastKnownLocationProvider;

  public SearchStationImpl_Factory(Provider<StationRemoteRepository> repositoryProvider,
      Provider<GetLastKnownLocation> getLastKnownLocationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getLastKnownLocationProvider = getLastKnownLocationProvider;
  }

  @Override
  public SearchStationImpl get() {
    // A fresh SearchStationImpl is constructed on every call; whether the repository and location
    // objects are shared between calls depends on how their providers are bound.
    return newInstance(repositoryProvider.get(), getLastKnownLocationProvider.get());
  }

  public static SearchStationImpl_Factory create(
      javax.inject.Provider<StationRemoteRepository> repositoryProvider,
      javax.inject.Provider<GetLastKnownLocation> getLastKnownLocationProvider) {
    return new SearchStationImpl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getLastKnownLocationProvider));
  }

  public static SearchStationImpl_Factory create(
      Provider<StationRemoteRepository> repositoryProvider,
      Provider<GetLastKnownLocation> getLastKnownLocationProvider) {
    return new SearchStationImpl_Factory(repositoryProvider, getLastKnownLocationProvider);
  }

  public static SearchStationImpl newInstance(StationRemoteRepository repository,
      GetLastKnownLocation getLastKnownLocation) {
    return new SearchStationImpl(repository, getLastKnownLocation);
  }
}
