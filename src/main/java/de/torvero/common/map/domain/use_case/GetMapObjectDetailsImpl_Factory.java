/*
 * Builds GetMapObjectDetailsImpl instances for Dagger by taking a MapObjectDetailsRepository from
 * the stored provider and passing it to the constructor. get() resolves the repository again on
 * each call and returns a new object each time. newInstance lets a caller skip the provider when
 * it already holds a repository.
 */
package de.torvero.common.map.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map.data.repository.MapObjectDetailsRepository;

public final class GetMapObjectDetailsImpl_Factory implements Factory<GetMapObjectDetailsImpl> {
  private final Provider<MapObjectDetailsRepository> repositoryProvider;

  public GetMapObjectDetailsImpl_Factory(
      Provider<MapObjectDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMapObjectDetailsImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMapObjectDetailsImpl_Factory create(
      javax.inject.Provider<MapObjectDetailsRepository> repositoryProvider) {
    // The javax.inject provider is wrapped as a Dagger provider, so both create overloads reach
    // the same constructor.
    return new GetMapObjectDetailsImpl_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetMapObjectDetailsImpl_Factory create(
      Provider<MapObjectDetailsRepository> repositoryProvider) {
    return new GetMapObjectDetailsImpl_Factory(repositoryProvider);
  }

  public static GetMapObjectDetailsImpl newInstance(MapObjectDetailsRepository repository) {
    return new GetMapObjectDetailsImpl(repository);
  }
}
