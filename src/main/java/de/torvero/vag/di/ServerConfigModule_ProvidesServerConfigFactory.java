/*
 * Builds ServerConfig, which depends on CompileConfig. get() first resolves the CompileConfig
 * provider, then passes the result to ServerConfigModule.providesServerConfig and returns its
 * non-null output. Because the CompileConfig lookup happens inside get(), a failure there surfaces
 * before the module method runs.
 */
package de.torvero.vag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.common.config.ServerConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerConfigModule_ProvidesServerConfigFactory implements Factory<ServerConfig> {
  private final ServerConfigModule module;

  private final Provider<CompileConfig> compileConfigProvider;

  public ServerConfigModule_ProvidesServerConfigFactory(ServerConfigModule module,
      Provider<CompileConfig> compileConfigProvider) {
    this.module = module;
    this.compileConfigProvider = compileConfigProvider;
  }

  @Override
  public ServerConfig get() {
    return providesServerConfig(module, compileConfigProvider.get());
  }

  // Adapts a javax.inject.Provider of CompileConfig with Providers.asDaggerProvider. The module
  // instance is stored as given.
  public static ServerConfigModule_ProvidesServerConfigFactory create(ServerConfigModule module,
      javax.inject.Provider<CompileConfig> compileConfigProvider) {
    return new ServerConfigModule_ProvidesServerConfigFactory(module, Providers.asDaggerProvider(compileConfigProvider));
  }

  public static ServerConfigModule_ProvidesServerConfigFactory create(ServerConfigModule module,
      Provider<CompileConfig> compileConfigProvider) {
    return new ServerConfigModule_ProvidesServerConfigFactory(module, compileConfigProvider);
  }

  public static ServerConfig providesServerConfig(ServerConfigModule instance,
      CompileConfig compileConfig) {
    // A null ServerConfig returned by the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesServerConfig(compileConfig));
  }
}
