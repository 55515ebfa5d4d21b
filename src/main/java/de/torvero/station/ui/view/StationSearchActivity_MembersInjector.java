/*
 * Injects an AppFeature into a StationSearchActivity's appFeature field. injectMembers reads the
 * stored provider on each call and hands the value to the static injectAppFeature, which performs
 * the field write. The two create overloads accept a Dagger provider or a javax.inject one.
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
public final class StationSearchActivity_MembersInjector implements MembersInjector<StationSearchActivity> {
  private final Provider<AppFeature> appFeatureProvider;

  public StationSearchActivity_MembersInjector(Provider<AppFeature> appFeatureProvider) {
    this.appFeatureProvider = appFeatureProvider;
  }

  public static MembersInjector<StationSearchActivity> create(
      Provider<AppFeature> appFeatureProvider) {
    return new StationSearchActivity_MembersInjector(appFeatureProvider);
  }

  public static MembersInjector<StationSearchActivity> create(
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    // The javax.inject provider is converted to a Dagger provider before the injector is built.
    return new StationSearchActivity_MembersInjector(Providers.asDaggerProvider(appFeatureProvider));
  }

  @Override
  public void injectMembers(StationSearchActivity instance) {
    // The provider is queried again on every injection, so the value comes from it at call time.
    injectAppFeature(instance, appFeatureProvider.get());
  }

  public static void injectAppFeature(StationSearchActivity instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }
}
