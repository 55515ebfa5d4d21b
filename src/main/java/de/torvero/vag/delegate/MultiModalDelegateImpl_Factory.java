/*
 * Builds MultiModalDelegateImpl objects for Dagger from an optional AuthDelegate, a
 * NasNavigationProvider and a NavigationItemProvider. The auth dependency arrives as an Optional,
 * so the delegate is built whether or not an AuthDelegate is bound, and an empty Optional is
 * passed through unchanged. Each get() resolves the three providers and calls newInstance.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.auth.delegate.AuthDelegate;
import de.torvero.vag.navigation.repository.NavigationItemProvider;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

import java.util.Optional;

public final class MultiModalDelegateImpl_Factory implements Factory<MultiModalDelegateImpl> {
  /**
   * Yields an Optional that is never unwrapped here; the delegate decides what to do when it is
   * empty.
   */
  private final Provider<Optional<AuthDelegate>> authDelegateProvider;

  private final Provider<NasNavigationProvider> nasNavigationProvider;

  private final Provider<NavigationItemProvider> navigationItemProvider;

  public MultiModalDelegateImpl_Factory(Provider<Optional<AuthDelegate>> authDelegateProvider,
      Provider<NasNavigationProvider> nasNavigationProvider,
      Provider<NavigationItemProvider> navigationItemProvider) {
    this.authDelegateProvider = authDelegateProvider;
    this.nasNavigationProvider = nasNavigationProvider;
    this.navigationItemProvider = navigationItemProvider;
  }

  @Override
  public MultiModalDelegateImpl get() {
    // Resolved in constructor order (auth, navigation provider, navigation items); a new delegate
    // is returned on each call.
    return newInstance(authDelegateProvider.get(), nasNavigationProvider.get(), navigationItemProvider.get());
  }

  public static MultiModalDelegateImpl_Factory create(
      javax.inject.Provider<Optional<AuthDelegate>> authDelegateProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider,
      javax.inject.Provider<NavigationItemProvider> navigationItemProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider; the dagger.internal overload
    // below passes them through.
    return new MultiModalDelegateImpl_Factory(Providers.asDaggerProvider(authDelegateProvider), Providers.asDaggerProvider(nasNavigationProvider), Providers.asDaggerProvider(navigationItemProvider));
  }

  public static MultiModalDelegateImpl_Factory create(
      Provider<Optional<AuthDelegate>> authDelegateProvider,
      Provider<NasNavigationProvider> nasNavigationProvider,
      Provider<NavigationItemProvider> navigationItemProvider) {
    return new MultiModalDelegateImpl_Factory(authDelegateProvider, nasNavigationProvider, navigationItemProvider);
  }

  public static MultiModalDelegateImpl newInstance(Optional<AuthDelegate> authDelegate,
      NasNavigationProvider nasNavigationProvider, NavigationItemProvider navigationItemProvider) {
    // Also usable without providers, for example with Optional.empty() to build the delegate
    // without auth.
    return new MultiModalDelegateImpl(authDelegate, nasNavigationProvider, navigationItemProvider);
  }
}
