/*
 * Injects an Optional StationDelegate into a StationDashboardFragment. injectMembers reads the
 * stored provider once per call and passes the result to the static injectStationDelegate, which
 * assigns the fragment's stationDelegate field directly. Either create overload builds the
 * injector, from a Dagger provider or a javax.inject one.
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
public final class StationDashboardFragment_MembersInjector implements MembersInjector<StationDashboardFragment> {
  private final Provider<Optional<StationDelegate>> stationDelegateProvider;

  public StationDashboardFragment_MembersInjector(
      Provider<Optional<StationDelegate>> stationDelegateProvider) {
    this.stationDelegateProvider = stationDelegateProvider;
  }

  public static MembersInjector<StationDashboardFragment> create(
      Provider<Optional<StationDelegate>> stationDelegateProvider) {
    return new StationDashboardFragment_MembersInjector(stationDelegateProvider);
  }

  public static MembersInjector<StationDashboardFragment> create(
      javax.inject.Provider<Optional<StationDelegate>> stationDelegateProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new StationDashboardFragment_MembersInjector(Providers.asDaggerProvider(stationDelegateProvider));
  }

  @Override
  public void injectMembers(StationDashboardFragment instance) {
    // An empty Optional is assigned just like a present one.
    injectStationDelegate(instance, stationDelegateProvider.get());
  }

  public static void injectStationDelegate(StationDashboardFragment instance,
      Optional<StationDelegate> stationDelegate) {
    instance.stationDelegate = stationDelegate;
  }
}
