/*
 * Sets ContainerFragment's multiModalDelegate field to the Optional its provider returns, calling
 * the provider afresh each time injectMembers runs.
 */
package de.torvero.vag.navigation.ui.view;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.multi_modal.delegate.MultiModalDelegate;

import java.util.Optional;

public final class ContainerFragment_MembersInjector implements MembersInjector<ContainerFragment> {
  private final Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider;

  public ContainerFragment_MembersInjector(
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider) {
    this.multiModalDelegateProvider = multiModalDelegateProvider;
  }

  public static MembersInjector<ContainerFragment> create(
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider) {
    return new ContainerFragment_MembersInjector(multiModalDelegateProvider);
  }

  /**
   * This overload accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both create paths store the same provider type.
   */
  public static MembersInjector<ContainerFragment> create(
      javax.inject.Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider) {
    return new ContainerFragment_MembersInjector(Providers.asDaggerProvider(multiModalDelegateProvider));
  }

  @Override
  public void injectMembers(ContainerFragment instance) {
    injectMultiModalDelegate(instance, multiModalDelegateProvider.get());
  }

  public static void injectMultiModalDelegate(ContainerFragment instance,
      Optional<MultiModalDelegate> multiModalDelegate) {
    // Writes the field directly, so the field must be visible from this package. The static form
    // also lets a caller inject a chosen Optional without going through a provider.
    instance.multiModalDelegate = multiModalDelegate;
  }
}
