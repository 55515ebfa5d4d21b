/*
 * Sets the delegate field of an existing CoreMapView from a provider, for views constructed
 * outside the injector. injectMembers pulls one delegate per call, so injecting the same view
 * twice replaces the earlier delegate.
 */
package de.torvero.map.core.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.map.core.delegate.MapViewDelegate;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreMapView_MembersInjector implements MembersInjector<CoreMapView> {
  private final Provider<MapViewDelegate> delegateProvider;

  public CoreMapView_MembersInjector(Provider<MapViewDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<CoreMapView> create(Provider<MapViewDelegate> delegateProvider) {
    return new CoreMapView_MembersInjector(delegateProvider);
  }

  public static MembersInjector<CoreMapView> create(
      javax.inject.Provider<MapViewDelegate> delegateProvider) {
    // Wraps the javax.inject provider so that both create overloads end up holding the same Dagger
    // provider type.
    return new CoreMapView_MembersInjector(Providers.asDaggerProvider(delegateProvider));
  }

  @Override
  public void injectMembers(CoreMapView instance) {
    injectDelegate(instance, delegateProvider.get());
  }

  public static void injectDelegate(CoreMapView instance, MapViewDelegate delegate) {
    // Assigns the field directly, which relies on delegate being accessible from this package.
    instance.delegate = delegate;
  }
}
