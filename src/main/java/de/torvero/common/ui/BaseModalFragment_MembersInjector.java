/*
 * Fills the pushServiceDelegate field of an already-constructed BaseModalFragment rather than
 * creating one. injectMembers reads an Optional<PushServiceDelegate> from the provider and hands
 * it to the static injectPushServiceDelegate, which writes the field directly. That direct write
 * requires the field to be accessible from this package. VB only carries the fragment's
 * ViewBinding type through.
 */
package de.torvero.common.ui;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.push.delegate.PushServiceDelegate;

import java.util.Optional;

public final class BaseModalFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseModalFragment<VB>> {
  private final Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider;

  public BaseModalFragment_MembersInjector(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider) {
    this.pushServiceDelegateProvider = pushServiceDelegateProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseModalFragment<VB>> create(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider) {
    return new BaseModalFragment_MembersInjector<VB>(pushServiceDelegateProvider);
  }

  public static <VB extends ViewBinding> MembersInjector<BaseModalFragment<VB>> create(
      javax.inject.Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider) {
    return new BaseModalFragment_MembersInjector<VB>(Providers.asDaggerProvider(pushServiceDelegateProvider));
  }

  @Override
  public void injectMembers(BaseModalFragment<VB> instance) {
    // The provider is queried once per injectMembers call, so each injected fragment receives
    // whatever that provider returns at that moment.
    injectPushServiceDelegate(instance, pushServiceDelegateProvider.get());
  }

  public static <VB extends ViewBinding> void injectPushServiceDelegate(
      BaseModalFragment<VB> instance, Optional<PushServiceDelegate> pushServiceDelegate) {
    // Assigns the Optional as given, with no check. An empty Optional is stored like any other and
    // leaves the fragment without a delegate.
    instance.pushServiceDelegate = pushServiceDelegate;
  }
}
