/*
 * Builds MultiModalNavigationDelegateImpl objects for Dagger from a Navigator provider and a
 * TutorialSettingRepository provider. get() resolves both on each call and passes them, navigator
 * first, to newInstance, which constructs the delegate. The factory itself holds only the
 * providers.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.vag.navigation.Navigator;
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository;

public final class MultiModalNavigationDelegateImpl_Factory implements Factory<MultiModalNavigationDelegateImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider;

  public MultiModalNavigationDelegateImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.tutorialSettingRepositoryProvider = tutorialSettingRepositoryProvider;
  }

  @Override
  public MultiModalNavigationDelegateImpl get() {
    // Returns a new delegate per call; whether the Navigator or the repository is shared depends
    // on the providers given to create.
    return newInstance(navigatorProvider.get(), tutorialSettingRepositoryProvider.get());
  }

  public static MultiModalNavigationDelegateImpl_Factory create(
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider; the next overload keeps
    // dagger.internal ones as they are.
    return new MultiModalNavigationDelegateImpl_Factory(Providers.asDaggerProvider(navigatorProvider), Providers.asDaggerProvider(tutorialSettingRepositoryProvider));
  }

  public static MultiModalNavigationDelegateImpl_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    return new MultiModalNavigationDelegateImpl_Factory(navigatorProvider, tutorialSettingRepositoryProvider);
  }

  public static MultiModalNavigationDelegateImpl newInstance(Navigator navigator,
      TutorialSettingRepository tutorialSettingRepository) {
    // The argument order must match the MultiModalNavigationDelegateImpl constructor.
    return new MultiModalNavigationDelegateImpl(navigator, tutorialSettingRepository);
  }
}
