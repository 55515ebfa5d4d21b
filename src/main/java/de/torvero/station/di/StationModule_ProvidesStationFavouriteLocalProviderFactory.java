/*
 * Builds the favourites StationLocalProvider for Dagger from a Context. On each get call it
 * fetches the Context from contextProvider and hands it to
 * StationModule.providesStationFavouriteLocalProvider. Nothing is kept between calls, so each get
 * runs the module method again.
 */
package de.torvero.station.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.provider.StationLocalProvider;

/**
 * Produces the same StationLocalProvider type as the history factory below, so the two are told
 * apart only by how the module method is bound.
 */
public final class StationModule_ProvidesStationFavouriteLocalProviderFactory implements Factory<StationLocalProvider> {
  private final StationModule module;

  private final Provider<Context> contextProvider;

  public StationModule_ProvidesStationFavouriteLocalProviderFactory(StationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StationLocalProvider get() {
    return providesStationFavouriteLocalProvider(module, contextProvider.get());
  }

  /**
   * Wraps a javax.inject Context provider with Providers.asDaggerProvider, so either provider kind
   * ends up in the same field.
   */
  public static StationModule_ProvidesStationFavouriteLocalProviderFactory create(
      StationModule module, javax.inject.Provider<Context> contextProvider) {
    return new StationModule_ProvidesStationFavouriteLocalProviderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static StationModule_ProvidesStationFavouriteLocalProviderFactory create(
      StationModule module, Provider<Context> contextProvider) {
    return new StationModule_ProvidesStationFavouriteLocalProviderFactory(module, contextProvider);
  }

  /**
   * Static form of the module call. A null result makes checkNotNullFromProvides throw
   * NullPointerException rather than return it.
   */
  public static StationLocalProvider providesStationFavouriteLocalProvider(StationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesStationFavouriteLocalProvider(context));
  }
}
