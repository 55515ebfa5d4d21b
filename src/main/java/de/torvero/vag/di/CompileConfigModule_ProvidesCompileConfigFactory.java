/*
 * Exposes the CompileConfig binding. get() delegates to the static providesCompileConfig, which
 * calls the module's own method on the held CompileConfigModule.
 */
package de.torvero.vag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvero.common.config.CompileConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompileConfigModule_ProvidesCompileConfigFactory implements Factory<CompileConfig> {
  private final CompileConfigModule module;

  public CompileConfigModule_ProvidesCompileConfigFactory(CompileConfigModule module) {
    this.module = module;
  }

  @Override
  public CompileConfig get() {
    return providesCompileConfig(module);
  }

  public static CompileConfigModule_ProvidesCompileConfigFactory create(CompileConfigModule module) {
    return new CompileConfigModule_ProvidesCompileConfigFactory(module);
  }

  public static CompileConfig providesCompileConfig(CompileConfigModule instance) {
    // A null return from the module method fails here with a NullPointerException instead of being
    // injected into dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesCompileConfig());
  }
}
