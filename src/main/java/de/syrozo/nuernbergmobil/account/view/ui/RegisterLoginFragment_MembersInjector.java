/*
 * Sets a RegisterLoginFragment's compileConfig and serverConfig fields from two stored providers.
 * A caller gets an injector from one of the create overloads and then calls injectMembers. That
 * method fetches one value per provider and passes it to a static setter that assigns the field
 * directly, which means the fragment must keep those fields visible to this package.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.common.config.ServerConfig;

public final class RegisterLoginFragment_MembersInjector implements MembersInjector<RegisterLoginFragment> {
  private final Provider<CompileConfig> compileConfigProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public RegisterLoginFragment_MembersInjector(Provider<CompileConfig> compileConfigProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.compileConfigProvider = compileConfigProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  public static MembersInjector<RegisterLoginFragment> create(
      Provider<CompileConfig> compileConfigProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new RegisterLoginFragment_MembersInjector(compileConfigProvider, serverConfigProvider);
    }

  /**
   * This overload adapts javax.inject providers through Providers.asDaggerProvider, so the
   * constructor always receives Dagger providers.
   */
  public static MembersInjector<RegisterLoginFragment> create(
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<ServerConfig> serverConfigProvider) {
    return new RegisterLoginFragment_MembersInjector(Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(serverConfigProvider));
  }

  @Override
    public void injectMembers(RegisterLoginFragment instance) {
      // The compile config is assigned first and the server config second. Each injection asks
      // both providers again rather than reusing earlier values.
      injectCompileConfig(instance, compileConfigProvider.get());
      injectServerConfig(instance, serverConfigProvider.get());
    }

  public static void injectCompileConfig(RegisterLoginFragment instance,
      CompileConfig compileConfig) {
    instance.compileConfig = compileConfig;
  }

  public static void injectServerConfig(RegisterLoginFragment instance,
      ServerConfig serverConfig) {
    instance.serverConfig = serverConfig;
  }
}
