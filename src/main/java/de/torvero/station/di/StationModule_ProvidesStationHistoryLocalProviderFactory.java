/*
 * Builds the history StationLocalProvider for Dagger. Each get call takes a Context from
 * contextProvider and passes it to StationModule.providesStationHistoryLocalProvider. The factory
 * caches nothing, so repeated get calls run the module method each time.
 */
package de.torvero.station.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.station.data.provider.StationLocalProvider;

/**
 * Yields the same StationLocalProvider type as the favourites factory above, so the two differ
 * only in which module method they call.
 */
public final class StationModule_ProvidesStationHistoryLocalProviderFactory implements Factory<StationLocalProvider> {
  private final StationModule module;

  private final Provider<Context> contextProvider;

  public StationModule_ProvidesStationHistoryLocalProviderFactory(StationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StationLocalProvider get() {
    return providesStationHistoryLocalProvider(module, contextProvider.get());
  }

  /**
   * Adapts a javax.inject Context provider with Providers.asDaggerProvider. Both create overloads
   * therefore store the same provider kind.
   */
  public static StationModule_ProvidesStationHistoryLocalProviderFactory create(
      StationModule module, javax.inject.Provider<Context> contextProvider) {
    return new StationModule_ProvidesStationHistoryLocalProviderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static StationModule_ProvidesStationHistoryLocalProviderFactory create(
      StationModule module, Provider<Context> contextProvider) {
    return new StationModule_ProvidesStationHistoryLocalProviderFactory(module, contextProvider);
  }

  /**
   * Static form of the module call. A null result is not returned but raises NullPointerException
   * through checkNotNullFromProvides.
   */
  public static StationLocalProvider providesStationHistoryLocalProvider(StationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesStationHistoryLocalProvider(context));
  }
}
