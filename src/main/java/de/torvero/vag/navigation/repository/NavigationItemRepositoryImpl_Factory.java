/*
 * Builds NavigationItemRepositoryImpl from a NavigationItemProvider: get() asks providerProvider
 * for the provider on each call and passes it to newInstance, which calls the constructor
 * directly.
 */
package de.torvero.vag.navigation.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NavigationItemRepositoryImpl_Factory implements Factory<NavigationItemRepositoryImpl> {
  private final Provider<NavigationItemProvider> providerProvider;

  public NavigationItemRepositoryImpl_Factory(
      Provider<NavigationItemProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public NavigationItemRepositoryImpl get() {
    return newInstance(providerProvider.get());
  }

  public static NavigationItemRepositoryImpl_Factory create(
      javax.inject.Provider<NavigationItemProvider> providerProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider; the other overload takes a
    // Dagger provider as it is, and both store it in the same field.
    return new NavigationItemRepositoryImpl_Factory(Providers.asDaggerProvider(providerProvider));
  }

  public static NavigationItemRepositoryImpl_Factory create(
      Provider<NavigationItemProvider> providerProvider) {
    return new NavigationItemRepositoryImpl_Factory(providerProvider);
  }

  public static NavigationItemRepositoryImpl newInstance(NavigationItemProvider provider) {
    return new NavigationItemRepositoryImpl(provider);
  }
}
