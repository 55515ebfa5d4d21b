/*
 * Supplies the NavigationItemProvider binding: get() fetches a NavigationItemProviderImpl from
 * implProvider and routes it through VagNavigationModule.providesNavigationItemProvider, whose
 * return value becomes the binding. The module instance given at construction is kept and used for
 * every call, while the impl is fetched again each time.
 */
package de.torvero.vag.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.vag.navigation.repository.NavigationItemProvider;
import de.torvero.vag.navigation.repository.NavigationItemProviderImpl;

public final class VagNavigationModule_ProvidesNavigationItemProviderFactory implements Factory<NavigationItemProvider> {
  private final VagNavigationModule module;

  private final Provider<NavigationItemProviderImpl> implProvider;

  public VagNavigationModule_ProvidesNavigationItemProviderFactory(VagNavigationModule module,
      Provider<NavigationItemProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigationItemProvider get() {
    return providesNavigationItemProvider(module, implProvider.get());
  }

  public static VagNavigationModule_ProvidesNavigationItemProviderFactory create(
      VagNavigationModule module,
      javax.inject.Provider<NavigationItemProviderImpl> implProvider) {
    // Providers.asDaggerProvider wraps the javax.inject provider, so this overload and the next
    // store the same field type.
    return new VagNavigationModule_ProvidesNavigationItemProviderFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static VagNavigationModule_ProvidesNavigationItemProviderFactory create(
      VagNavigationModule module,
      Provider<NavigationItemProviderImpl> implProvider) {
    return new VagNavigationModule_ProvidesNavigationItemProviderFactory(module, implProvider);
  }

  public static NavigationItemProvider providesNavigationItemProvider(VagNavigationModule instance,
      NavigationItemProviderImpl impl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationItemProvider(impl));
  }
}
