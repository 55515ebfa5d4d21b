/*
 * A Dagger factory for the TicketManagerConfiguration that ServerConfigModule provides. It holds
 * the module and a CompileConfig provider, and on each get it asks the provider for a config and
 * calls the module's method again, with no caching. The two create overloads accept a javax.inject
 * or a Dagger provider. The static method both performs the call and checks its result.
 */
package de.torvero.vag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.rendavia.ticketmanager.TicketManagerConfiguration;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServerConfigModule_ProvidesTicketManagerConfigurationFactory implements Factory<TicketManagerConfiguration> {
  private final ServerConfigModule module;

  private final Provider<CompileConfig> compileConfigProvider;

  public ServerConfigModule_ProvidesTicketManagerConfigurationFactory(ServerConfigModule module,
      Provider<CompileConfig> compileConfigProvider) {
    this.module = module;
    this.compileConfigProvider = compileConfigProvider;
  }

  @Override
  public TicketManagerConfiguration get() {
    // compileConfigProvider.get() runs on every call, so the CompileConfig's own binding decides
    // whether the same instance comes back.
    return providesTicketManagerConfiguration(module, compileConfigProvider.get());
  }

  // This javax.inject overload wraps the CompileConfig provider with Providers.asDaggerProvider.
  public static ServerConfigModule_ProvidesTicketManagerConfigurationFactory create(ServerConfigModule module,
      javax.inject.Provider<CompileConfig> compileConfigProvider) {
    return new ServerConfigModule_ProvidesTicketManagerConfigurationFactory(module, Providers.asDaggerProvider(compileConfigProvider));
  }

  public static ServerConfigModule_ProvidesTicketManagerConfigurationFactory create(ServerConfigModule module,
      Provider<CompileConfig> compileConfigProvider) {
    // Dagger providers are stored as they are and are not wrapped.
    return new ServerConfigModule_ProvidesTicketManagerConfigurationFactory(module, compileConfigProvider);
  }

  public static TicketManagerConfiguration providesTicketManagerConfiguration(
      ServerConfigModule instance, CompileConfig compileConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTicketManagerConfiguration(compileConfig));
  }
}
