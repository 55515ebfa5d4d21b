/*
 * Fills an AccountFragment's compileConfig and serverConfig fields from two providers held by the
 * injector. Either create overload builds the injector; injectMembers then pulls one value from
 * each provider and hands it to the matching static setter, which writes the field directly, so
 * those fields must be reachable from this package.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.common.config.ServerConfig;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<CompileConfig> compileConfigProvider;

  private final Provider<ServerConfig> serverConfigProvider;

  public AccountFragment_MembersInjector(Provider<CompileConfig> compileConfigProvider,
      Provider<ServerConfig> serverConfigProvider) {
    this.compileConfigProvider = compileConfigProvider;
    this.serverConfigProvider = serverConfigProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<CompileConfig> compileConfigProvider,
      Provider<ServerConfig> serverConfigProvider) {
    return new AccountFragment_MembersInjector(compileConfigProvider, serverConfigProvider);
    }

  /**
   * javax.inject providers are wrapped with Providers.asDaggerProvider, so both overloads end up
   * storing the same provider type.
   */
  public static MembersInjector<AccountFragment> create(
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<ServerConfig> serverConfigProvider) {
    return new AccountFragment_MembersInjector(Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(serverConfigProvider));
  }

  @Override
    public void injectMembers(AccountFragment instance) {
      // Both providers are asked again on every call, so reinjecting uses whatever they return at
      // that moment.
      injectCompileConfig(instance, compileConfigProvider.get());
      injectServerConfig(instance, serverConfigProvider.get());
    }

  public static void injectCompileConfig(AccountFragment instance,
      CompileConfig compileConfig) {
    instance.compileConfig = compileConfig;
  }

  public static void injectServerConfig(AccountFragment instance,
      ServerConfig serverConfig) {
    instance.serverConfig = serverConfig;
  }
}
