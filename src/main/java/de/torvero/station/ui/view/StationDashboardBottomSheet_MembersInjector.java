/*
 * Fills a StationDashboardBottomSheet's stationDelegate field with an Optional StationDelegate.
 * The provider passed at construction is asked for a value on each injectMembers call. The static
 * injectStationDelegate then does the field write, so a caller that already holds the Optional can
 * set the field without a provider.
 */
package de.torvero.station.ui.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.station.delegate.StationDelegate;

import java.util.Optional;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StationDashboardBottomSheet_MembersInjector implements MembersInjector<StationDashboardBottomSheet> {
  private final Provider<Optional<StationDelegate>> stationDelegateProvider;

  public StationDashboardBottomSheet_MembersInjector(
      Provider<Optional<StationDelegate>> stationDelegateProvider) {
    this.stationDelegateProvider = stationDelegateProvider;
  }

  public static MembersInjector<StationDashboardBottomSheet> create(
      Provider<Optional<StationDelegate>> stationDelegateProvider) {
    return new StationDashboardBottomSheet_MembersInjector(stationDelegateProvider);
  }

  // Takes a javax.inject provider and wraps it as a Dagger provider, so either provider type
  // builds the same injector.
  public static MembersInjector<StationDashboardBottomSheet> create(
      javax.inject.Provider<Optional<StationDelegate>> stationDelegateProvider) {
    return new StationDashboardBottomSheet_MembersInjector(Providers.asDaggerProvider(stationDelegateProvider));
  }

  @Override
  public void injectMembers(StationDashboardBottomSheet instance) {
    // The Optional is stored as received and may be empty; nothing here checks for an absent
    // delegate.
    injectStationDelegate(instance, stationDelegateProvider.get());
  }

  public static void injectStationDelegate(StationDashboardBottomSheet instance,
      Optional<StationDelegate> stationDelegate) {
    instance.stationDelegate = stationDelegate;
  }
}
