/*
 * Builds the Ktor HttpClient used for single sign-on by handing the server config, a logging
 * interceptor, a token interceptor and the network-error, auth-error and response-code
 * interceptors to the module's providesAccountSsoClient. Its setup matches the account API client
 * factory except that an AuthErrorInterceptor takes the place of the AccountErrorInterceptor. Each
 * dependency is pulled from its Dagger provider whenever get runs, and the create overloads accept
 * javax.inject or Dagger Providers.
 */
package de.syrozo.nuernbergmobil.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.error.AuthErrorInterceptor;
import de.torvero.common.auth.error.TokenInterceptor;
import de.torvero.common.config.ServerConfig;
import de.torvero.common.webservice.NetworkErrorInterceptor;
import de.torvero.common.webservice.ResponseCodeInterceptor;

import io.ktor.client.HttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The factory keeps only providers and the module, so a new client is built on every get unless
 * the surrounding graph caches the result.
 */
public final class AccountModule_ProvidesAccountSsoClientFactory implements Factory<HttpClient> {
  private final AccountModule module;

  private final Provider<ServerConfig> serverConfigProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider;

  private final Provider<AuthErrorInterceptor> authErrorInterceptorProvider;

  private final Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider;

  public AccountModule_ProvidesAccountSsoClientFactory(AccountModule module,
      Provider<ServerConfig> serverConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<AuthErrorInterceptor> authErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    this.module = module;
    this.serverConfigProvider = serverConfigProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.authErrorInterceptorProvider = authErrorInterceptorProvider;
    this.responseCodeInterceptorProvider = responseCodeInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Arguments are evaluated left to right, so providers are queried from server config through
    // the auth-error interceptor to the response-code interceptor; an exception from any of them
    // prevents the module method from being called.
    return providesAccountSsoClient(module, serverConfigProvider.get(), httpLoggingInterceptorProvider.get(), tokenInterceptorProvider.get(), networkErrorInterceptorProvider.get(), authErrorInterceptorProvider.get(), responseCodeInterceptorProvider.get());
  }

  public static AccountModule_ProvidesAccountSsoClientFactory create(AccountModule module,
      javax.inject.Provider<ServerConfig> serverConfigProvider,
      javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      javax.inject.Provider<TokenInterceptor> tokenInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<AuthErrorInterceptor> authErrorInterceptorProvider,
      javax.inject.Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider so this overload reaches the
    // same constructor as the one taking Dagger Providers.
    return new AccountModule_ProvidesAccountSsoClientFactory(module, Providers.asDaggerProvider(serverConfigProvider), Providers.asDaggerProvider(httpLoggingInterceptorProvider), Providers.asDaggerProvider(tokenInterceptorProvider), Providers.asDaggerProvider(networkErrorInterceptorProvider), Providers.asDaggerProvider(authErrorInterceptorProvider), Providers.asDaggerProvider(responseCodeInterceptorProvider));
  }

  public static AccountModule_ProvidesAccountSsoClientFactory create(AccountModule module,
      Provider<ServerConfig> serverConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      Provider<AuthErrorInterceptor> authErrorInterceptorProvider,
      Provider<ResponseCodeInterceptor> responseCodeInterceptorProvider) {
    // Dagger Providers are passed straight to the constructor in the same order as its parameters.
    return new AccountModule_ProvidesAccountSsoClientFactory(module, serverConfigProvider, httpLoggingInterceptorProvider, tokenInterceptorProvider, networkErrorInterceptorProvider, authErrorInterceptorProvider, responseCodeInterceptorProvider);
  }

  public static HttpClient providesAccountSsoClient(AccountModule instance,
      ServerConfig serverConfig, HttpLoggingInterceptor httpLoggingInterceptor,
      TokenInterceptor tokenInterceptor, NetworkErrorInterceptor networkErrorInterceptor,
      AuthErrorInterceptor authErrorInterceptor, ResponseCodeInterceptor responseCodeInterceptor) {
    // Dependencies go to the module method in the order they arrive; checkNotNullFromProvides
    // makes a null client fail with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountSsoClient(serverConfig, httpLoggingInterceptor, tokenInterceptor, networkErrorInterceptor, authErrorInterceptor, responseCodeInterceptor));
  }
}
