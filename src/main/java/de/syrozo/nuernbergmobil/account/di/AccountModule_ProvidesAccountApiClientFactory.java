/*
 * Builds the Ktor HttpClient for the account API by handing the server config, a logging
 * interceptor, a token interceptor and the network-error, account-error and response-code
 * interceptors to the module's providesAccountApiClient. Each dependency comes from its own Dagger
 * provider and is fetched anew whenever get is called. The create overloads build the factory from
 * javax.inject or Dagger Providers, and the static provide method can be called directly with
 * already built dependencies.
 */
package de.syrozo.nuernbergmobil.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.error.TokenInterceptor;
import de.torvero.common.config.ServerConfig;
import de.torvero.common.webservice.NetworkErrorInterceptor;
import de.torvero.common.webservice.ResponseCodeInterceptor;
import de.syrozo.core.account.di.AccountErrorInterceptor;

import io.ktor.client.HttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The six providers are stored as given and not read until get, so building the factory does not
 * create any dependency.
 */
public final class AccountModule_ProvidesAccountApiClientFactory implements Factory<HttpClient> {
  private final AccountModule module;

  private final Provider<ServerConfig> serverConfigProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider;

  private final Provider<AccountErrorInterceptor> accountErrorInterceptorProvider;

  private final Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider;

  public AccountModule_ProvidesAccountApiClientFactory(AccountModule module,
      Provider<ServerConfig> serverConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<AccountErrorInterceptor> accountErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    this.module = module;
    this.serverConfigProvider = serverConfigProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.accountErrorInterceptorProvider = accountErrorInterceptorProvider;
    this.responseCodeInterceptorProvider = responseCodeInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Java evaluates arguments left to right, so the providers are asked in order: server config,
    // logging, token, network-error, account-error, then response-code, before the module method
    // runs. A provider that throws stops the later ones from being asked.
    return providesAccountApiClient(module, serverConfigProvider.get(), httpLoggingInterceptorProvider.get(), tokenInterceptorProvider.get(), networkErrorInterceptorProvider.get(), accountErrorInterceptorProvider.get(), responseCodeInterceptorProvider.get());
  }

  public static AccountModule_ProvidesAccountApiClientFactory create(AccountModule module,
      javax.inject.Provider<ServerConfig> serverConfigProvider,
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      javax.inject.Provider<TokenInterceptor> tokenInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<AccountErrorInterceptor> accountErrorInterceptorProvider,
      javax.inject.Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider so the constructor
    // receives only the Dagger Provider type; the argument order must match the constructor's.
    return new AccountModule_ProvidesAccountApiClientFactory(module, Providers.asDaggerProvider(serverConfigProvider), Providers.asDaggerProvider(httpLoggingInterceptorProvider), Providers.asDaggerProvider(tokenInterceptorProvider), Providers.asDaggerProvider(networkErrorInterceptorProvider), Providers.asDaggerProvider(accountErrorInterceptorProvider), Providers.asDaggerProvider(responseCodeInterceptorProvider));
  }

  public static AccountModule_ProvidesAccountApiClientFactory create(AccountModule module,
      Provider<ServerConfig> serverConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<AccountErrorInterceptor> accountErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    // This overload takes Dagger Providers directly and passes them through without wrapping.
    return new AccountModule_ProvidesAccountApiClientFactory(module, serverConfigProvider, httpLoggingInterceptorProvider, tokenInterceptorProvider, networkErrorInterceptorProvider, accountErrorInterceptorProvider, responseCodeInterceptorProvider);
  }

  public static HttpClient providesAccountApiClient(AccountModule instance,
      ServerConfig serverConfig, HttpLoggingInterceptor httpLoggingInterceptor,
      TokenInterceptor tokenInterceptor, NetworkErrorInterceptor networkErrorInterceptor,
      AccountErrorInterceptor accountErrorInterceptor,
      ResponseCodeInterceptor responseCodeInterceptor) {
    // The arguments are passed to the module method in the same order they arrive;
    // checkNotNullFromProvides turns a null client into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountApiClient(serverConfig, httpLoggingInterceptor, tokenInterceptor, networkErrorInterceptor, accountErrorInterceptor, responseCodeInterceptor));
  }
}
