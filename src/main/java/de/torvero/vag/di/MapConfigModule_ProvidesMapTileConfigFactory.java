/*
 * Builds MapTileConfig by handing three injected values (an Android Context, the CompileConfig and
 * a String key) to a MapConfigModule method. get() resolves the three providers in that order and
 * forwards them, together with the module, to providesMapTileConfig, which rejects a null result.
 * The module is held directly rather than through a provider, so the same module instance serves
 * every call.
 */
package de.torvero.vag.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.mapbox.config.MapTileConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapConfigModule_ProvidesMapTileConfigFactory implements Factory<MapTileConfig> {
  private final MapConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CompileConfig> compileConfigProvider;

  // The key arrives as a plain String provider, so this factory places no constraint on its
  // content and passes it to the module unchanged.
  private final Provider<String> keyProvider;

  public MapConfigModule_ProvidesMapTileConfigFactory(MapConfigModule module,
      Provider<Context> contextProvider, Provider<CompileConfig> compileConfigProvider,
      Provider<String> keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.compileConfigProvider = compileConfigProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public MapTileConfig get() {
    return providesMapTileConfig(module, contextProvider.get(), compileConfigProvider.get(), keyProvider.get());
  }

  // Wraps the three javax.inject providers with Providers.asDaggerProvider. The module argument
  // needs no wrapping and is stored as given.
  public static MapConfigModule_ProvidesMapTileConfigFactory create(MapConfigModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<String> keyProvider) {
    return new MapConfigModule_ProvidesMapTileConfigFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(keyProvider));
  }

  public static MapConfigModule_ProvidesMapTileConfigFactory create(MapConfigModule module,
      Provider<Context> contextProvider, Provider<CompileConfig> compileConfigProvider,
      Provider<String> keyProvider) {
    return new MapConfigModule_ProvidesMapTileConfigFactory(module, contextProvider, compileConfigProvider, keyProvider);
  }

  public static MapTileConfig providesMapTileConfig(MapConfigModule instance, Context context,
      CompileConfig compileConfig, String key) {
    return Preconditions.checkNotNullFromProvides(instance.providesMapTileConfig(context, compileConfig, key));
  }
}
