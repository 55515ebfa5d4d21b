/*
 * Sets a PdkMainFragment's disruption delegate from a single provider, which injectMembers queries
 * once per call. The javax create overload wraps its provider with Providers.asDaggerProvider, so
 * both overloads build the same kind of injector.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.disruption.delegate.DisruptionDelegate;

public final class PdkMainFragment_MembersInjector implements MembersInjector<PdkMainFragment> {
  private final Provider<DisruptionDelegate> disruptionDelegateProvider;

  public PdkMainFragment_MembersInjector(Provider<DisruptionDelegate> disruptionDelegateProvider) {
    this.disruptionDelegateProvider = disruptionDelegateProvider;
  }

  public static MembersInjector<PdkMainFragment> create(
      Provider<DisruptionDelegate> disruptionDelegateProvider) {
    return new PdkMainFragment_MembersInjector(disruptionDelegateProvider);
  }

  public static MembersInjector<PdkMainFragment> create(
      javax.inject.Provider<DisruptionDelegate> disruptionDelegateProvider) {
    return new PdkMainFragment_MembersInjector(Providers.<DisruptionDelegate>asDaggerProvider(disruptionDelegateProvider));
  }

  @Override
  public void injectMembers(PdkMainFragment instance) {
    injectDisruptionDelegate(instance, disruptionDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so that field cannot be private. Unlike the details fragment, this
   * delegate is a plain DisruptionDelegate rather than an Optional.
   */
  public static void injectDisruptionDelegate(PdkMainFragment instance,
      DisruptionDelegate disruptionDelegate) {
    instance.disruptionDelegate = disruptionDelegate;
  }
}
