/*
 * Supplies a MapViewDelegate: each get() takes an MbMapViewDelegate from implProvider and passes
 * it through ViewModule.provideIMapView. Both create overloads build the same factory, and the
 * javax.inject variant first adapts its provider with Providers.asDaggerProvider.
 */
package de.torvero.mapbox.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.map.core.delegate.MapViewDelegate;
import de.torvero.mapbox.delegate.MbMapViewDelegate;

public final class ViewModule_ProvideIMapViewFactory implements Factory<MapViewDelegate> {
  private final ViewModule module;

  private final Provider<MbMapViewDelegate> implProvider;

  public ViewModule_ProvideIMapViewFactory(ViewModule module,
      Provider<MbMapViewDelegate> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MapViewDelegate get() {
    return provideIMapView(module, implProvider.get());
  }

  public static ViewModule_ProvideIMapViewFactory create(ViewModule module,
      javax.inject.Provider<MbMapViewDelegate> implProvider) {
    return new ViewModule_ProvideIMapViewFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static ViewModule_ProvideIMapViewFactory create(ViewModule module,
      Provider<MbMapViewDelegate> implProvider) {
    return new ViewModule_ProvideIMapViewFactory(module, implProvider);
  }

  public static MapViewDelegate provideIMapView(ViewModule instance, MbMapViewDelegate impl) {
    // A null return from the module method becomes an exception here instead of being handed on to
    // whoever called get().
    return Preconditions.checkNotNullFromProvides(instance.provideIMapView(impl));
  }
}
