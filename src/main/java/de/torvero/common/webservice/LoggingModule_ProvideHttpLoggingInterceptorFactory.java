/*
 * Turns LoggingModule's provideHttpLoggingInterceptor into a Dagger factory. It keeps the module
 * instance and a CompileConfig provider, and each get call fetches the config and asks the module
 * for an interceptor. The static helper rejects a null result, so a module that returns null fails
 * at injection time instead of later inside the HTTP client.
 */
package de.torvero.common.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoggingModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final LoggingModule module;

  // Read on every get call, so the config is resolved again each time an interceptor is requested.
  private final Provider<CompileConfig> configProvider;

  public LoggingModule_ProvideHttpLoggingInterceptorFactory(LoggingModule module,
      Provider<CompileConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module, configProvider.get());
  }

  // This overload wraps a javax.inject provider in Dagger's own Provider type, then builds the
  // factory exactly as the overload below does.
  public static LoggingModule_ProvideHttpLoggingInterceptorFactory create(LoggingModule module,
      javax.inject.Provider<CompileConfig> configProvider) {
    return new LoggingModule_ProvideHttpLoggingInterceptorFactory(module, Providers.asDaggerProvider(configProvider));
  }

  public static LoggingModule_ProvideHttpLoggingInterceptorFactory create(LoggingModule module,
      Provider<CompileConfig> configProvider) {
    return new LoggingModule_ProvideHttpLoggingInterceptorFactory(module, configProvider);
  }

  // Callable without a factory instance; checkNotNullFromProvides throws NullPointerException if
  // the module returns null.
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(LoggingModule instance,
      CompileConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor(config));
  }
}
