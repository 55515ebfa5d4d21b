/*
 * Produces the Ktor HttpClient used for MapTiler requests by delegating to
 * MapTilerModule.providesMapTilerClient. The module is held directly because it is the object
 * whose method builds the client. The HttpLoggingInterceptor comes from a provider and is resolved
 * again on every get, so the client is built on each call.
 */
package de.torvero.geocoding.maptiler.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.ktor.client.HttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public final class MapTilerModule_ProvidesMapTilerClientFactory implements Factory<HttpClient> {
  private final MapTilerModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public MapTilerModule_ProvidesMapTilerClientFactory(MapTilerModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    return providesMapTilerClient(module, httpLoggingInterceptorProvider.get());
  }

  public static MapTilerModule_ProvidesMapTilerClientFactory create(MapTilerModule module,
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new MapTilerModule_ProvidesMapTilerClientFactory(module, Providers.asDaggerProvider(httpLoggingInterceptorProvider));
  }

  public static MapTilerModule_ProvidesMapTilerClientFactory create(MapTilerModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new MapTilerModule_ProvidesMapTilerClientFactory(module, httpLoggingInterceptorProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so users of this factory
   * never receive a null client.
   */
  public static HttpClient providesMapTilerClient(MapTilerModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesMapTilerClient(httpLoggingInterceptor));
  }
}
