/*
 * Builds a ktor HttpClient by passing five dependencies, a ServerConfig and four interceptors, to
 * ReturnBikeWebServiceModule.providesReturnBikeClient. Each dependency has its own provider,
 * stored at construction and queried only when get() runs. The static providesReturnBikeClient
 * holds the module call and a null check, so get() and any direct caller get the same guarantee.
 * The create overloads differ only in provider type: the javax.inject version wraps all five with
 * Providers.asDaggerProvider.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.ServerConfig;
import de.torvero.common.webservice.NetworkErrorInterceptor;
import de.torvero.common.webservice.ResponseCodeInterceptor;
import de.syrozo.core.vehicle.data.error.ReturnBikeStationsErrorInterceptor;

import io.ktor.client.HttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnBikeWebServiceModule_ProvidesReturnBikeClientFactory implements Factory<HttpClient> {
  private final ReturnBikeWebServiceModule module;

  // Supplies the ServerConfig that is handed to the module as its first argument.
  private final Provider<ServerConfig> configProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider;

  private final Provider<ReturnBikeStationsErrorInterceptor> returnBikeStationsErrorInterceptorProvider;

  private final Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider;

  // Only stores the module and the five providers; no dependency is resolved or checked here.
  public ReturnBikeWebServiceModule_ProvidesReturnBikeClientFactory(ReturnBikeWebServiceModule module,
      Provider<ServerConfig> configProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<ReturnBikeStationsErrorInterceptor> returnBikeStationsErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.returnBikeStationsErrorInterceptorProvider = returnBikeStationsErrorInterceptorProvider;
    this.responseCodeInterceptorProvider = responseCodeInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order
    // before the module method runs: config, logging, network error, station error, response code.
    // A failure in any lookup stops the call before the client is built. Each get() repeats all
    // five lookups and builds a client through the module again.
    return providesReturnBikeClient(module, configProvider.get(), httpLoggingInterceptorProvider.get(), networkErrorInterceptorProvider.get(), returnBikeStationsErrorInterceptorProvider.get(), responseCodeInterceptorProvider.get());
  }

  public static ReturnBikeWebServiceModule_ProvidesReturnBikeClientFactory create(
      ReturnBikeWebServiceModule module, javax.inject.Provider<ServerConfig> configProvider,
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<ReturnBikeStationsErrorInterceptor> returnBikeStationsErrorInterceptorProvider,
      javax.inject.Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    // Each of the five javax.inject providers is wrapped one by one, in the same order as the
    // constructor's parameters.
    return new ReturnBikeWebServiceModule_ProvidesReturnBikeClientFactory(module, Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(httpLoggingInterceptorProvider), Providers.asDaggerProvider(networkErrorInterceptorProvider), Providers.asDaggerProvider(returnBikeStationsErrorInterceptorProvider), Providers.asDaggerProvider(responseCodeInterceptorProvider));
  }

  public static ReturnBikeWebServiceModule_ProvidesReturnBikeClientFactory create(
      ReturnBikeWebServiceModule module, Provider<ServerConfig> configProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<ReturnBikeStationsErrorInterceptor> returnBikeStationsErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    // Passes the Dagger providers through unchanged.
    return new ReturnBikeWebServiceModule_ProvidesReturnBikeClientFactory(module, configProvider, httpLoggingInterceptorProvider, networkErrorInterceptorProvider, returnBikeStationsErrorInterceptorProvider, responseCodeInterceptorProvider);
  }

  public static HttpClient providesReturnBikeClient(ReturnBikeWebServiceModule instance,
      ServerConfig config, HttpLoggingInterceptor httpLoggingInterceptor,
      NetworkErrorInterceptor networkErrorInterceptor,
      ReturnBikeStationsErrorInterceptor returnBikeStationsErrorInterceptor,
      ResponseCodeInterceptor responseCodeInterceptor) {
    // The module receives the dependencies in the order config, logging, network error,
    // return-station error, response code. If it returns null, checkNotNullFromProvides throws
    // NullPointerException instead of handing out a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesReturnBikeClient(config, httpLoggingInterceptor, networkErrorInterceptor, returnBikeStationsErrorInterceptor, responseCodeInterceptor));
  }
}
