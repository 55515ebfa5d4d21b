/*
 * Builds Navigator objects: get() asks the stored provider for a NavigationItemProvider and passes
 * it to newInstance, which calls the constructor, so each get() call returns a new Navigator.
 */
package de.torvero.vag.navigation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.vag.navigation.repository.NavigationItemProvider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<NavigationItemProvider> providerProvider;

  public Navigator_Factory(Provider<NavigationItemProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Navigator get() {
    // The dependency is fetched here rather than in the constructor, so it is resolved again on
    // every call.
    return newInstance(providerProvider.get());
  }

  public static Navigator_Factory create(
      javax.inject.Provider<NavigationItemProvider> providerProvider) {
    return new Navigator_Factory(Providers.asDaggerProvider(providerProvider));
  }

  public static Navigator_Factory create(Provider<NavigationItemProvider> providerProvider) {
    return new Navigator_Factory(providerProvider);
  }

  public static Navigator newInstance(NavigationItemProvider provider) {
    return new Navigator(provider);
  }
}
