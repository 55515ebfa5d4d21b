/*
 * Builds the ticketing HttpClient for dependency injection. It holds one provider per dependency,
 * and each get() pulls a value from every provider and passes them, with the stored module, to the
 * module's providesTicketingClient method. The static providesTicketingClient is the single path
 * to that module call, so both get() and any direct caller get the same null check on the result.
 * The create overloads differ only in whether the providers arrive as javax.inject providers,
 * which are adapted, or already as Dagger's internal provider type.
 */
package de.syrozo.nuernbergmobil.ticketing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.error.TokenInterceptor;
import de.torvero.common.config.CompileConfig;
import de.torvero.common.config.ServerConfig;
import de.torvero.common.webservice.NetworkErrorInterceptor;
import de.torvero.common.webservice.ResponseCodeInterceptor;
import de.syrozo.core.ticketing.error.TicketingErrorInterceptor;

import io.ktor.client.HttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public final class TicketingModule_ProvidesTicketingClientFactory implements Factory<HttpClient> {
  /**
   * Module instance whose providesTicketingClient does the actual construction. It is the receiver
   * on every get(), so any state it holds is shared across all clients built here.
   */
  private final TicketingModule module;

  private final Provider<ServerConfig> serverConfigProvider;

  private final Provider<CompileConfig> compileConfigProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider;

  private final Provider<TicketingErrorInterceptor> ticketingErrorInterceptorProvider;

  private final Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public TicketingModule_ProvidesTicketingClientFactory(TicketingModule module,
      Provider<ServerConfig> serverConfigProvider,
      Provider<CompileConfig> compileConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<TicketingErrorInterceptor> ticketingErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    this.module = module;
    this.serverConfigProvider = serverConfigProvider;
    this.compileConfigProvider = compileConfigProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.ticketingErrorInterceptorProvider = ticketingErrorInterceptorProvider;
    this.responseCodeInterceptorProvider = responseCodeInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Every call asks all seven providers again and returns the result of a new module call.
    // Whether clients or interceptors are reused therefore depends on the providers passed in, not
    // on this class. The arguments are positional and must follow the order of the module method's
    // parameters.
    return providesTicketingClient(module, serverConfigProvider.get(), compileConfigProvider.get(), httpLoggingInterceptorProvider.get(), tokenInterceptorProvider.get(), networkErrorInterceptorProvider.get(), ticketingErrorInterceptorProvider.get(), responseCodeInterceptorProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider, so the fields hold one
   * provider type whatever the caller supplies.
   */
  public static TicketingModule_ProvidesTicketingClientFactory create(TicketingModule module,
      javax.inject.Provider<ServerConfig> serverConfigProvider,
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      javax.inject.Provider<TokenInterceptor> tokenInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<TicketingErrorInterceptor> ticketingErrorInterceptorProvider,
      javax.inject.Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    return new TicketingModule_ProvidesTicketingClientFactory(module, Providers.asDaggerProvider(serverConfigProvider), Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(httpLoggingInterceptorProvider), Providers.asDaggerProvider(tokenInterceptorProvider), Providers.asDaggerProvider(networkErrorInterceptorProvider), Providers.asDaggerProvider(ticketingErrorInterceptorProvider), Providers.asDaggerProvider(responseCodeInterceptorProvider));
  }

  /**
   * Overload for callers that already hold Dagger's internal Provider type; the providers are
   * stored as given, with no wrapping.
   */
  public static TicketingModule_ProvidesTicketingClientFactory create(TicketingModule module,
      Provider<ServerConfig> serverConfigProvider,
      Provider<CompileConfig> compileConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<TicketingErrorInterceptor> ticketingErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    return new TicketingModule_ProvidesTicketingClientFactory(module, serverConfigProvider, compileConfigProvider, httpLoggingInterceptorProvider, tokenInterceptorProvider, networkErrorInterceptorProvider, ticketingErrorInterceptorProvider, responseCodeInterceptorProvider);
  }

  public static HttpClient providesTicketingClient(TicketingModule instance,
      ServerConfig serverConfig, CompileConfig compileConfig,
      HttpLoggingInterceptor httpLoggingInterceptor, TokenInterceptor tokenInterceptor,
      NetworkErrorInterceptor networkErrorInterceptor,
      TicketingErrorInterceptor ticketingErrorInterceptor,
      ResponseCodeInterceptor responseCodeInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // client fails here at injection instead of later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providesTicketingClient(serverConfig, compileConfig, httpLoggingInterceptor, tokenInterceptor, networkErrorInterceptor, ticketingErrorInterceptor, responseCodeInterceptor));
  }
}
