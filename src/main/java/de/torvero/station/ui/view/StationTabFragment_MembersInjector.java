/*
 * Sets a StationTabFragment's appFeature field from a provider. Each injectMembers call asks the
 * provider once and delegates the assignment to the static injectAppFeature. That setter can also
 * be used directly with an AppFeature already at hand.
 */
package de.torvero.station.ui.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StationTabFragment_MembersInjector implements MembersInjector<StationTabFragment> {
  private final Provider<AppFeature> appFeatureProvider;

  public StationTabFragment_MembersInjector(Provider<AppFeature> appFeatureProvider) {
    this.appFeatureProvider = appFeatureProvider;
  }

  public static MembersInjector<StationTabFragment> create(Provider<AppFeature> appFeatureProvider) {
    return new StationTabFragment_MembersInjector(appFeatureProvider);
  }

  public static MembersInjector<StationTabFragment> create(
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider so both overloads build
    // the same injector.
    return new StationTabFragment_MembersInjector(Providers.asDaggerProvider(appFeatureProvider));
  }

  @Override
  public void injectMembers(StationTabFragment instance) {
    // The provider is read on each call rather than once, so the value comes from it at injection
    // time.
    injectAppFeature(instance, appFeatureProvider.get());
  }

  public static void injectAppFeature(StationTabFragment instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }
}
