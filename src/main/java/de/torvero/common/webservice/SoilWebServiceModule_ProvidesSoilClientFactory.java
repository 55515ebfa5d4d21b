/*
 * Wires the Soil HTTP client for Dagger. The factory keeps the SoilWebServiceModule plus six
 * providers, two for server and compile configuration and four for interceptors. Each get call
 * resolves all six and hands them to the module's providesSoilClient, and the resulting Ktor
 * HttpClient is checked against null before it is returned. Nothing is cached here, so every get
 * asks the module again. The two create overloads differ only in whether the providers are
 * javax.inject ones that need wrapping first.
 */
package de.torvero.common.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.common.config.ServerConfig;
import de.torvero.common.webservice.soil.SoilErrorInterceptor;

import io.ktor.client.HttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SoilWebServiceModule_ProvidesSoilClientFactory implements Factory<HttpClient> {
  // Held as an instance because providesSoilClient is an instance method on the module.
  private final SoilWebServiceModule module;

  // Both configuration providers are passed through unchanged; this factory reads neither value
  // itself.
  private final Provider<ServerConfig> serverConfigProvider;

  private final Provider<CompileConfig> compileConfigProvider;

  // This provider and the three interceptor providers below it are each called once per get, in
  // the order the fields are declared: logging, network error, Soil error, then response code.
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider;

  private final Provider<SoilErrorInterceptor> errorInterceptorProvider;

  private final Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider;

  public SoilWebServiceModule_ProvidesSoilClientFactory(SoilWebServiceModule module,
      Provider<ServerConfig> serverConfigProvider, Provider<CompileConfig> compileConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<SoilErrorInterceptor> errorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    this.module = module;
    this.serverConfigProvider = serverConfigProvider;
    this.compileConfigProvider = compileConfigProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.responseCodeInterceptorProvider = responseCodeInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Java evaluates the arguments left to right, so the providers run in this order; a provider
    // that throws stops the build before the module is reached.
    return providesSoilClient(module, serverConfigProvider.get(), compileConfigProvider.get(), httpLoggingInterceptorProvider.get(), networkErrorInterceptorProvider.get(), errorInterceptorProvider.get(), responseCodeInterceptorProvider.get());
  }

  // Wraps each of the six javax.inject providers with Providers.asDaggerProvider, then builds the
  // factory the same way as the overload below.
  public static SoilWebServiceModule_ProvidesSoilClientFactory create(SoilWebServiceModule module,
      javax.inject.Provider<ServerConfig> serverConfigProvider,
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<SoilErrorInterceptor> errorInterceptorProvider,
      javax.inject.Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    return new SoilWebServiceModule_ProvidesSoilClientFactory(module, Providers.asDaggerProvider(serverConfigProvider), Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(httpLoggingInterceptorProvider), Providers.asDaggerProvider(networkErrorInterceptorProvider), Providers.asDaggerProvider(errorInterceptorProvider), Providers.asDaggerProvider(responseCodeInterceptorProvider));
  }

  public static SoilWebServiceModule_ProvidesSoilClientFactory create(SoilWebServiceModule module,
      Provider<ServerConfig> serverConfigProvider, Provider<CompileConfig> compileConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<SoilErrorInterceptor> errorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    return new SoilWebServiceModule_ProvidesSoilClientFactory(module, serverConfigProvider, compileConfigProvider, httpLoggingInterceptorProvider, networkErrorInterceptorProvider, errorInterceptorProvider, responseCodeInterceptorProvider);
  }

  // Static entry point usable without a factory instance; checkNotNullFromProvides throws
  // NullPointerException if the module returns a null client.
  public static HttpClient providesSoilClient(SoilWebServiceModule instance,
      ServerConfig serverConfig, CompileConfig compileConfig,
      HttpLoggingInterceptor httpLoggingInterceptor,
      NetworkErrorInterceptor networkErrorInterceptor, SoilErrorInterceptor errorInterceptor,
      ResponseCodeInterceptor responseCodeInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.providesSoilClient(serverConfig, compileConfig, httpLoggingInterceptor, networkErrorInterceptor, errorInterceptor, responseCodeInterceptor));
  }
}
