/*
 * Supplies the InAppNavigationProvider binding. It takes an InAppNavigationProviderImpl from a
 * provider and passes it through NavigationModule.providesInAppNavigationProvider, which returns
 * the interface type. Build an instance with either create overload, then call get() each time the
 * binding is needed. The static providesInAppNavigationProvider can also be called directly with
 * values already in hand.
 */
package de.syrozo.nuernbergmobil.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.navigation.repository.InAppNavigationProvider;
import de.torvero.common.navigation.repository.InAppNavigationProviderImpl;

public final class NavigationModule_ProvidesInAppNavigationProviderFactory implements Factory<InAppNavigationProvider> {
  private final NavigationModule module;

  private final Provider<InAppNavigationProviderImpl> implProvider;

  public NavigationModule_ProvidesInAppNavigationProviderFactory(NavigationModule module,
      Provider<InAppNavigationProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Asks implProvider for an implementation on every call, so whether callers share one object
   * depends on the provider given at construction.
   */
  @Override
  public InAppNavigationProvider get() {
    return providesInAppNavigationProvider(module, implProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider to Dagger's own Provider type, then delegates to the
   * constructor.
   */
  public static NavigationModule_ProvidesInAppNavigationProviderFactory create(
      NavigationModule module, javax.inject.Provider<InAppNavigationProviderImpl> implProvider) {
    return new NavigationModule_ProvidesInAppNavigationProviderFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static NavigationModule_ProvidesInAppNavigationProviderFactory create(
      NavigationModule module, Provider<InAppNavigationProviderImpl> implProvider) {
    return new NavigationModule_ProvidesInAppNavigationProviderFactory(module, implProvider);
  }

  /**
   * Fails with a NullPointerException if the module method returns null, because the binding is
   * not declared nullable.
   */
  public static InAppNavigationProvider providesInAppNavigationProvider(NavigationModule instance,
      InAppNavigationProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesInAppNavigationProvider(impl));
  }
}
