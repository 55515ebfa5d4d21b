/*
 * Builds a GetMapIconImpl for the Dagger graph from a map icon repository and a cache, each held
 * behind its own provider. Each get call pulls a fresh value from both providers and passes them
 * to newInstance, the only place the constructor is called.
 */
package de.torvero.common.map_icon.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.map_icon.data.repository.MapIconCache;
import de.torvero.common.map_icon.data.repository.MapIconRepository;

public final class GetMapIconImpl_Factory implements Factory<GetMapIconImpl> {
  private final Provider<MapIconRepository> repositoryProvider;

  private final Provider<MapIconCache> cacheProvider;

  public GetMapIconImpl_Factory(Provider<MapIconRepository> repositoryProvider,
      Provider<MapIconCache> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetMapIconImpl get() {
    return newInstance(repositoryProvider.get(), cacheProvider.get());
  }

  public static GetMapIconImpl_Factory create(
      javax.inject.Provider<MapIconRepository> repositoryProvider,
      javax.inject.Provider<MapIconCache> cacheProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider, so callers holding either
    // provider kind end up with the same kind of factory.
    return new GetMapIconImpl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(cacheProvider));
  }

  public static GetMapIconImpl_Factory create(Provider<MapIconRepository> repositoryProvider,
      Provider<MapIconCache> cacheProvider) {
    return new GetMapIconImpl_Factory(repositoryProvider, cacheProvider);
  }

  /**
   * Static so already-resolved values can be turned into an instance without a factory object; get
   * also goes through here.
   */
  public static GetMapIconImpl newInstance(MapIconRepository repository, MapIconCache cache) {
    return new GetMapIconImpl(repository, cache);
  }
}
