/*
 * Supplies a StationNearbyListFragment with an Optional StationDelegate and an AppFeature. The
 * injector keeps one provider per dependency and reads each once per injectMembers call. The two
 * static setters write the fields directly, so they also work without a provider when the values
 * are already in hand.
 */
package de.torvero.station.ui.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.common.station.delegate.StationDelegate;

import java.util.Optional;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StationNearbyListFragment_MembersInjector implements MembersInjector<StationNearbyListFragment> {
  private final Provider<Optional<StationDelegate>> stationDelegateProvider;

  private final Provider<AppFeature> appFeatureProvider;

  // The providers are held unread; each injectMembers call queries them anew.
  public StationNearbyListFragment_MembersInjector(
      Provider<Optional<StationDelegate>> stationDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    this.stationDelegateProvider = stationDelegateProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  public static MembersInjector<StationNearbyListFragment> create(
      Provider<Optional<StationDelegate>> stationDelegateProvider,
      Provider<AppFeature> appFeatureProvider) {
    return new StationNearbyListFragment_MembersInjector(stationDelegateProvider, appFeatureProvider);
  }

  public static MembersInjector<StationNearbyListFragment> create(
      javax.inject.Provider<Optional<StationDelegate>> stationDelegateProvider,
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    // Both javax.inject providers pass through Providers.asDaggerProvider so this overload yields
    // the same injector type.
    return new StationNearbyListFragment_MembersInjector(Providers.asDaggerProvider(stationDelegateProvider), Providers.asDaggerProvider(appFeatureProvider));
  }

  @Override
  public void injectMembers(StationNearbyListFragment instance) {
    // The delegate is injected before the feature, each obtained from its provider at call time.
    injectStationDelegate(instance, stationDelegateProvider.get());
    injectAppFeature(instance, appFeatureProvider.get());
  }

  public static void injectStationDelegate(StationNearbyListFragment instance,
      Optional<StationDelegate> stationDelegate) {
    // The field takes the Optional as given, whether empty or present.
    instance.stationDelegate = stationDelegate;
  }

  public static void injectAppFeature(StationNearbyListFragment instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }
}
