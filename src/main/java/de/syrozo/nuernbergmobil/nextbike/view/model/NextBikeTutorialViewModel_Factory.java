/*
 * Creates NextBikeTutorialViewModel instances from a single NasNavigationProvider dependency. The
 * constructor keeps its Provider, and get() resolves it and passes the value to newInstance, so
 * each call yields a new view model.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class NextBikeTutorialViewModel_Factory implements Factory<NextBikeTutorialViewModel> {
  /**
   * Despite its name, this field is the Provider wrapping the navigation dependency, not the
   * dependency itself.
   */
  private final Provider<NasNavigationProvider> nasNavigationProvider;

  public NextBikeTutorialViewModel_Factory(
      Provider<NasNavigationProvider> nasNavigationProvider) {
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public NextBikeTutorialViewModel get() {
    return newInstance(nasNavigationProvider.get());
  }

  public static NextBikeTutorialViewModel_Factory create(
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider; the other overload skips
    // this step.
    return new NextBikeTutorialViewModel_Factory(Providers.asDaggerProvider(nasNavigationProvider));
  }

  public static NextBikeTutorialViewModel_Factory create(
      Provider<NasNavigationProvider> nasNavigationProvider) {
    return new NextBikeTutorialViewModel_Factory(nasNavigationProvider);
  }

  public static NextBikeTutorialViewModel newInstance(NasNavigationProvider nasNavigationProvider) {
    return new NextBikeTutorialViewModel(nasNavigationProvider);
  }
}
