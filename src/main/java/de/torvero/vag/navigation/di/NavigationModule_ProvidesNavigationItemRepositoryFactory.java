/*
 * Supplies the NavigationItemRepository binding. get() takes a NavigationItemRepositoryImpl from
 * implProvider and passes it to NavigationModule.providesNavigationItemRepository, whose result is
 * returned under the interface type. The module instance is kept from construction and reused,
 * while the impl is fetched anew on each call. The static providesNavigationItemRepository makes
 * the module call and the null check without a factory, given a module and an impl.
 */
package de.torvero.vag.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.vag.navigation.repository.NavigationItemRepository;
import de.torvero.vag.navigation.repository.NavigationItemRepositoryImpl;

public final class NavigationModule_ProvidesNavigationItemRepositoryFactory implements Factory<NavigationItemRepository> {
  private final NavigationModule module;

  private final Provider<NavigationItemRepositoryImpl> implProvider;

  public NavigationModule_ProvidesNavigationItemRepositoryFactory(NavigationModule module,
      Provider<NavigationItemRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigationItemRepository get() {
    return providesNavigationItemRepository(module, implProvider.get());
  }

  public static NavigationModule_ProvidesNavigationItemRepositoryFactory create(
      NavigationModule module,
      javax.inject.Provider<NavigationItemRepositoryImpl> implProvider) {
    return new NavigationModule_ProvidesNavigationItemRepositoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static NavigationModule_ProvidesNavigationItemRepositoryFactory create(
      NavigationModule module,
      Provider<NavigationItemRepositoryImpl> implProvider) {
    return new NavigationModule_ProvidesNavigationItemRepositoryFactory(module, implProvider);
  }

  public static NavigationItemRepository providesNavigationItemRepository(
      NavigationModule instance, NavigationItemRepositoryImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null binding fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationItemRepository(impl));
  }
}
