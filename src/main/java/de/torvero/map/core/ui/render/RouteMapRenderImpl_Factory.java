/*
 * Builds a new RouteMapRenderImpl from a Context and a MapCoreDelegate, each taken from its own
 * provider at the moment get is called. The create overloads accept either javax.inject or Dagger
 * providers and convert the former. newInstance is the only place the constructor is invoked, so a
 * change to the constructor's parameters needs matching changes in get and newInstance.
 */
package de.torvero.map.core.ui.render;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.map.core.delegate.MapCoreDelegate;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteMapRenderImpl_Factory implements Factory<RouteMapRenderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MapCoreDelegate> mapCoreDelegateProvider;

  public RouteMapRenderImpl_Factory(Provider<Context> contextProvider,
      Provider<MapCoreDelegate> mapCoreDelegateProvider) {
    this.contextProvider = contextProvider;
    this.mapCoreDelegateProvider = mapCoreDelegateProvider;
  }

  @Override
  public RouteMapRenderImpl get() {
    // The Context is fetched before the delegate, and each call yields a distinct
    // RouteMapRenderImpl.
    return newInstance(contextProvider.get(), mapCoreDelegateProvider.get());
  }

  public static RouteMapRenderImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MapCoreDelegate> mapCoreDelegateProvider) {
    return new RouteMapRenderImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(mapCoreDelegateProvider));
  }

  public static RouteMapRenderImpl_Factory create(Provider<Context> contextProvider,
      Provider<MapCoreDelegate> mapCoreDelegateProvider) {
    return new RouteMapRenderImpl_Factory(contextProvider, mapCoreDelegateProvider);
  }

  public static RouteMapRenderImpl newInstance(Context context, MapCoreDelegate mapCoreDelegate) {
    return new RouteMapRenderImpl(context, mapCoreDelegate);
  }
}
