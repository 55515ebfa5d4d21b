/*
 * Creates a new MbMapViewDelegate from a Context, a MapTileConfig and a MapConfig, each read from
 * its own provider when get runs. Nothing is cached here, so whether configs are shared depends on
 * how those providers are scoped. The two create overloads differ only in the provider type they
 * accept, and newInstance is the only place the constructor is called.
 */
package de.torvero.mapbox.delegate;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.map.core.config.MapConfig;
import de.torvero.mapbox.config.MapTileConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MbMapViewDelegate_Factory implements Factory<MbMapViewDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<MapTileConfig> mapTileConfigProvider;

  private final Provider<MapConfig> mapConfigProvider;

  public MbMapViewDelegate_Factory(Provider<Context> contextProvider,
      Provider<MapTileConfig> mapTileConfigProvider, Provider<MapConfig> mapConfigProvider) {
    this.contextProvider = contextProvider;
    this.mapTileConfigProvider = mapTileConfigProvider;
    this.mapConfigProvider = mapConfigProvider;
  }

  @Override
  public MbMapViewDelegate get() {
    // The providers are read left to right: context, then tile config, then map config. A provider
    // that throws stops creation before the later ones are asked.
    return newInstance(contextProvider.get(), mapTileConfigProvider.get(), mapConfigProvider.get());
  }

  public static MbMapViewDelegate_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MapTileConfig> mapTileConfigProvider,
      javax.inject.Provider<MapConfig> mapConfigProvider) {
    return new MbMapViewDelegate_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(mapTileConfigProvider), Providers.asDaggerProvider(mapConfigProvider));
  }

  public static MbMapViewDelegate_Factory create(Provider<Context> contextProvider,
      Provider<MapTileConfig> mapTileConfigProvider, Provider<MapConfig> mapConfigProvider) {
    return new MbMapViewDelegate_Factory(contextProvider, mapTileConfigProvider, mapConfigProvider);
  }

  public static MbMapViewDelegate newInstance(Context context, MapTileConfig mapTileConfig,
      MapConfig mapConfig) {
    // Argument order here must match the constructor's parameter order, since it has three
    // differently typed parameters.
    return new MbMapViewDelegate(context, mapTileConfig, mapConfig);
  }
}
