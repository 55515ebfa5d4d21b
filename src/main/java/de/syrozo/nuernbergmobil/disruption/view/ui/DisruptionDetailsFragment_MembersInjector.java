/*
 * Fills a DisruptionDetailsFragment's injected fields from two providers of optional delegates.
 * Either create overload builds the injector, and the javax overload first adapts its providers
 * through Providers.asDaggerProvider. Each injectMembers call reads each provider once. It hands
 * the push delegate to the BaseModalFragment injector, then sets the disruption delegate directly.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.disruption.delegate.DisruptionDelegate;
import de.torvero.common.push.delegate.PushServiceDelegate;
import de.torvero.common.ui.BaseModalFragment_MembersInjector;

import java.util.Optional;

public final class DisruptionDetailsFragment_MembersInjector implements MembersInjector<DisruptionDetailsFragment> {
  private final Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider;

  private final Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider;

  public DisruptionDetailsFragment_MembersInjector(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider) {
    this.pushServiceDelegateProvider = pushServiceDelegateProvider;
    this.disruptionDelegateProvider = disruptionDelegateProvider;
  }

  public static MembersInjector<DisruptionDetailsFragment> create(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider) {
    return new DisruptionDetailsFragment_MembersInjector(pushServiceDelegateProvider, disruptionDelegateProvider);
  }

  public static MembersInjector<DisruptionDetailsFragment> create(
      javax.inject.Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      javax.inject.Provider<Optional<DisruptionDelegate>> disruptionDelegateProvider) {
    return new DisruptionDetailsFragment_MembersInjector(Providers.<Optional<PushServiceDelegate>>asDaggerProvider(pushServiceDelegateProvider), Providers.<Optional<DisruptionDelegate>>asDaggerProvider(disruptionDelegateProvider));
  }

  @Override
  public void injectMembers(DisruptionDetailsFragment instance) {
    // The push delegate is written through BaseModalFragment_MembersInjector, the helper for the
    // superclass's field, before the subclass's own field is set.
    BaseModalFragment_MembersInjector.injectPushServiceDelegate(instance, pushServiceDelegateProvider.get());
    injectDisruptionDelegate(instance, disruptionDelegateProvider.get());
  }

  /**
   * Static so other code can set the field without an injector instance. The Optional is stored as
   * given, so an empty Optional leaves the fragment with an absent delegate rather than a null
   * field.
   */
  public static void injectDisruptionDelegate(DisruptionDetailsFragment instance,
      Optional<DisruptionDelegate> disruptionDelegate) {
    instance.disruptionDelegate = disruptionDelegate;
  }
}
