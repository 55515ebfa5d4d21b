/*
 * Wires the SRS HTTP client for Dagger in the same way as the Soil client, but with five
 * providers: one ServerConfig and four interceptors, with no compile configuration. Each get call
 * resolves all five and passes them to the SrsWebServiceModule, whose providesSrsClient builds the
 * Ktor HttpClient. A null result is rejected before it is returned. No client is cached by this
 * factory.
 */
package de.torvero.common.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.ServerConfig;
import de.torvero.common.webservice.srs.SrsErrorInterceptor;

import io.ktor.client.HttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SrsWebServiceModule_ProvidesSrsClientFactory implements Factory<HttpClient> {
  // Held as an instance because providesSrsClient is an instance method on the module.
  private final SrsWebServiceModule module;

  private final Provider<ServerConfig> configProvider;

  // The interceptor providers are resolved on every get in field order: logging, network error,
  // SRS error, response code; only the SRS error interceptor differs from the Soil wiring.
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider;

  private final Provider<SrsErrorInterceptor> srsErrorInterceptorProvider;

  private final Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider;

  public SrsWebServiceModule_ProvidesSrsClientFactory(SrsWebServiceModule module,
      Provider<ServerConfig> configProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<SrsErrorInterceptor> srsErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.srsErrorInterceptorProvider = srsErrorInterceptorProvider;
    this.responseCodeInterceptorProvider = responseCodeInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Arguments are evaluated left to right, so the config provider runs first; if any provider
    // throws, the module is never called.
    return providesSrsClient(module, configProvider.get(), httpLoggingInterceptorProvider.get(), networkErrorInterceptorProvider.get(), srsErrorInterceptorProvider.get(), responseCodeInterceptorProvider.get());
  }

  // Each javax.inject provider is converted with Providers.asDaggerProvider before the constructor
  // stores it, so the fields always hold Dagger's Provider type.
  public static SrsWebServiceModule_ProvidesSrsClientFactory create(SrsWebServiceModule module,
      javax.inject.Provider<ServerConfig> configProvider,
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<SrsErrorInterceptor> srsErrorInterceptorProvider,
      javax.inject.Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    return new SrsWebServiceModule_ProvidesSrsClientFactory(module, Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(httpLoggingInterceptorProvider), Providers.asDaggerProvider(networkErrorInterceptorProvider), Providers.asDaggerProvider(srsErrorInterceptorProvider), Providers.asDaggerProvider(responseCodeInterceptorProvider));
  }

  public static SrsWebServiceModule_ProvidesSrsClientFactory create(SrsWebServiceModule module,
      Provider<ServerConfig> configProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<SrsErrorInterceptor> srsErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    return new SrsWebServiceModule_ProvidesSrsClientFactory(module, configProvider, httpLoggingInterceptorProvider, networkErrorInterceptorProvider, srsErrorInterceptorProvider, responseCodeInterceptorProvider);
  }

  // Shared by get and by direct callers; checkNotNullFromProvides throws NullPointerException if
  // the module returns a null client.
  public static HttpClient providesSrsClient(SrsWebServiceModule instance, ServerConfig config,
      HttpLoggingInterceptor httpLoggingInterceptor,
      NetworkErrorInterceptor networkErrorInterceptor, SrsErrorInterceptor srsErrorInterceptor,
      ResponseCodeInterceptor responseCodeInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesSrsClient(config, httpLoggingInterceptor, networkErrorInterceptor, srsErrorInterceptor, responseCodeInterceptor));
  }
}
