/*
 * Provides PdkServerConfig. get() forwards to the static providesPdkServerConfig, which asks the
 * held PdkServerConfigModule for the configuration on every call.
 */
package de.torvero.vag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syrozo.core.pdk.domain.config.PdkServerConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdkServerConfigModule_ProvidesPdkServerConfigFactory implements Factory<PdkServerConfig> {
  private final PdkServerConfigModule module;

  public PdkServerConfigModule_ProvidesPdkServerConfigFactory(PdkServerConfigModule module) {
    this.module = module;
  }

  @Override
  public PdkServerConfig get() {
    return providesPdkServerConfig(module);
  }

  public static PdkServerConfigModule_ProvidesPdkServerConfigFactory create(
      PdkServerConfigModule module) {
    return new PdkServerConfigModule_ProvidesPdkServerConfigFactory(module);
  }

  public static PdkServerConfig providesPdkServerConfig(PdkServerConfigModule instance) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a
    // PdkServerConfig obtained through this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesPdkServerConfig());
  }
}
