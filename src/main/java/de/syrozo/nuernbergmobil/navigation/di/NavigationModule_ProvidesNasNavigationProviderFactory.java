/*
 * Produces the NasNavigationProvider binding. It fetches a NasNavigationProviderImpl from the
 * stored provider and hands it, with the module, to
 * NavigationModule.providesNasNavigationProvider. The create overloads accept either provider
 * type, and get() runs the whole path each time it is called.
 */
package de.syrozo.nuernbergmobil.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProviderImpl;

public final class NavigationModule_ProvidesNasNavigationProviderFactory implements Factory<NasNavigationProvider> {
  private final NavigationModule module;

  private final Provider<NasNavigationProviderImpl> implProvider;

  public NavigationModule_ProvidesNasNavigationProviderFactory(NavigationModule module,
      Provider<NasNavigationProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Pulls a fresh value from implProvider on each call, so any sharing of instances comes from
   * that provider, not from this factory.
   */
  @Override
  public NasNavigationProvider get() {
    return providesNasNavigationProvider(module, implProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider as a Dagger Provider so that both overloads end up storing the
   * same field type.
   */
  public static NavigationModule_ProvidesNasNavigationProviderFactory create(
      NavigationModule module, javax.inject.Provider<NasNavigationProviderImpl> implProvider) {
    return new NavigationModule_ProvidesNasNavigationProviderFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static NavigationModule_ProvidesNasNavigationProviderFactory create(
      NavigationModule module, Provider<NasNavigationProviderImpl> implProvider) {
    return new NavigationModule_ProvidesNasNavigationProviderFactory(module, implProvider);
  }

  /**
   * A null result from the module method is turned into a NullPointerException rather than being
   * returned.
   */
  public static NasNavigationProvider providesNasNavigationProvider(NavigationModule instance,
      NasNavigationProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesNasNavigationProvider(impl));
  }
}
