/*
 * Constructs NasNavigationProviderImpl objects from an InAppNavigationProvider obtained through a
 * provider. get() resolves the dependency and passes it to newInstance, which calls the
 * constructor directly.
 */
package de.syrozo.nuernbergmobil.navigation.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.navigation.repository.InAppNavigationProvider;

public final class NasNavigationProviderImpl_Factory implements Factory<NasNavigationProviderImpl> {
  private final Provider<InAppNavigationProvider> inAppNavigationProvider;

  public NasNavigationProviderImpl_Factory(
      Provider<InAppNavigationProvider> inAppNavigationProvider) {
    this.inAppNavigationProvider = inAppNavigationProvider;
  }

  /**
   * Resolves the InAppNavigationProvider at call time, not at construction, so the dependency is
   * looked up only when an instance is requested.
   */
  @Override
  public NasNavigationProviderImpl get() {
    return newInstance(inAppNavigationProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider to Dagger's Provider type.
   */
  public static NasNavigationProviderImpl_Factory create(
      javax.inject.Provider<InAppNavigationProvider> inAppNavigationProvider) {
    return new NasNavigationProviderImpl_Factory(Providers.asDaggerProvider(inAppNavigationProvider));
  }

  public static NasNavigationProviderImpl_Factory create(
      Provider<InAppNavigationProvider> inAppNavigationProvider) {
    return new NasNavigationProviderImpl_Factory(inAppNavigationProvider);
  }

  /**
   * Calls the constructor with no null check and no caching, so every call yields a new object.
   */
  public static NasNavigationProviderImpl newInstance(
      InAppNavigationProvider inAppNavigationProvider) {
    return new NasNavigationProviderImpl(inAppNavigationProvider);
  }
}
