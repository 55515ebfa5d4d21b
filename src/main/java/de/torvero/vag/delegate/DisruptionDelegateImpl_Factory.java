/*
 * Builds DisruptionDelegateImpl objects for Dagger from a Navigator provider and a LineEntityDao
 * provider, resolving both on each get() and passing them, navigator first, to newInstance.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.vag.navigation.Navigator;
import de.syrozo.core.disruption.domain.database.LineEntityDao;

public final class DisruptionDelegateImpl_Factory implements Factory<DisruptionDelegateImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LineEntityDao> lineEntityDaoProvider;

  /**
   * Stores both providers as given; a null provider is only noticed when get() calls it.
   */
  public DisruptionDelegateImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<LineEntityDao> lineEntityDaoProvider) {
    this.navigatorProvider = navigatorProvider;
    this.lineEntityDaoProvider = lineEntityDaoProvider;
  }

  @Override
  public DisruptionDelegateImpl get() {
    // No instance is kept here: every call constructs a new delegate from whatever the two
    // providers return at that moment.
    return newInstance(navigatorProvider.get(), lineEntityDaoProvider.get());
  }

  public static DisruptionDelegateImpl_Factory create(
      javax.inject.Provider<Navigator> navigatorProvider,
      javax.inject.Provider<LineEntityDao> lineEntityDaoProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider so they fit the
    // dagger.internal fields.
    return new DisruptionDelegateImpl_Factory(Providers.asDaggerProvider(navigatorProvider), Providers.asDaggerProvider(lineEntityDaoProvider));
  }

  public static DisruptionDelegateImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<LineEntityDao> lineEntityDaoProvider) {
    return new DisruptionDelegateImpl_Factory(navigatorProvider, lineEntityDaoProvider);
  }

  public static DisruptionDelegateImpl newInstance(Navigator navigator,
      LineEntityDao lineEntityDao) {
    // Direct construction path shared by get().
    return new DisruptionDelegateImpl(navigator, lineEntityDao);
  }
}
