/*
 * Builds NavigationViewModel from three dependencies: a NavigationItemRepository, an
 * InAppNavigationProvider and an optional MultiModalDelegate. Each comes from its own provider
 * field; get() reads all three at call time and hands them to newInstance, which passes them to
 * the constructor in that order. The two create overloads differ only in whether the providers are
 * javax.inject ones that need wrapping.
 */
package de.torvero.vag.navigation.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.navigation.repository.InAppNavigationProvider;
import de.torvero.multi_modal.delegate.MultiModalDelegate;
import de.torvero.vag.navigation.repository.NavigationItemRepository;

import java.util.Optional;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider<NavigationItemRepository> navigationItemRepositoryProvider;

  private final Provider<InAppNavigationProvider> inAppNavigationProvider;

  private final Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider;

  public NavigationViewModel_Factory(
      Provider<NavigationItemRepository> navigationItemRepositoryProvider,
      Provider<InAppNavigationProvider> inAppNavigationProvider,
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider) {
    this.navigationItemRepositoryProvider = navigationItemRepositoryProvider;
    this.inAppNavigationProvider = inAppNavigationProvider;
    this.multiModalDelegateProvider = multiModalDelegateProvider;
  }

  @Override
  public NavigationViewModel get() {
    // The providers are asked left to right, repository first, so if an earlier provider throws,
    // the later ones are not queried.
    return newInstance(navigationItemRepositoryProvider.get(), inAppNavigationProvider.get(), multiModalDelegateProvider.get());
  }

  public static NavigationViewModel_Factory create(
      javax.inject.Provider<NavigationItemRepository> navigationItemRepositoryProvider,
      javax.inject.Provider<InAppNavigationProvider> inAppNavigationProvider,
      javax.inject.Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider, so the fields hold one provider
    // type whichever overload the caller uses.
    return new NavigationViewModel_Factory(Providers.asDaggerProvider(navigationItemRepositoryProvider), Providers.asDaggerProvider(inAppNavigationProvider), Providers.asDaggerProvider(multiModalDelegateProvider));
  }

  public static NavigationViewModel_Factory create(
      Provider<NavigationItemRepository> navigationItemRepositoryProvider,
      Provider<InAppNavigationProvider> inAppNavigationProvider,
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider) {
    return new NavigationViewModel_Factory(navigationItemRepositoryProvider, inAppNavigationProvider, multiModalDelegateProvider);
  }

  public static NavigationViewModel newInstance(NavigationItemRepository navigationItemRepository,
      InAppNavigationProvider inAppNavigationProvider,
      Optional<MultiModalDelegate> multiModalDelegate) {
    // The Optional is handed over as received, so an empty value is neither replaced nor checked
    // here.
    return new NavigationViewModel(navigationItemRepository, inAppNavigationProvider, multiModalDelegate);
  }
}
