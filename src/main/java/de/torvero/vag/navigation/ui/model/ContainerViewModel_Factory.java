/*
 * Builds ContainerViewModel from two optional delegates: get() pulls an
 * Optional<MultiModalDelegate> and an Optional<MultiModalDomainDelegate> from its two providers
 * and passes both to newInstance, which calls the constructor. The Optionals are passed through as
 * received, so whether either delegate is present is decided by the bindings behind the providers,
 * not here.
 */
package de.torvero.vag.navigation.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.multi_modal.delegate.MultiModalDelegate;
import de.torvero.multi_modal.delegate.MultiModalDomainDelegate;

import java.util.Optional;

public final class ContainerViewModel_Factory implements Factory<ContainerViewModel> {
  private final Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider;

  private final Provider<Optional<MultiModalDomainDelegate>> multiModalDomainDelegateProvider;

  public ContainerViewModel_Factory(
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<MultiModalDomainDelegate>> multiModalDomainDelegateProvider) {
    this.multiModalDelegateProvider = multiModalDelegateProvider;
    this.multiModalDomainDelegateProvider = multiModalDomainDelegateProvider;
  }

  @Override
  public ContainerViewModel get() {
    // Java evaluates arguments left to right, so the MultiModalDelegate provider is queried before
    // the domain delegate provider on every call.
    return newInstance(multiModalDelegateProvider.get(), multiModalDomainDelegateProvider.get());
  }

  public static ContainerViewModel_Factory create(
      javax.inject.Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      javax.inject.Provider<Optional<MultiModalDomainDelegate>> multiModalDomainDelegateProvider) {
    // Each javax.inject provider is wrapped separately, and the argument order must match the
    // constructor: multi-modal delegate first, domain delegate second.
    return new ContainerViewModel_Factory(Providers.asDaggerProvider(multiModalDelegateProvider), Providers.asDaggerProvider(multiModalDomainDelegateProvider));
  }

  public static ContainerViewModel_Factory create(
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<MultiModalDomainDelegate>> multiModalDomainDelegateProvider) {
    return new ContainerViewModel_Factory(multiModalDelegateProvider, multiModalDomainDelegateProvider);
  }

  public static ContainerViewModel newInstance(Optional<MultiModalDelegate> multiModalDelegate,
      Optional<MultiModalDomainDelegate> multiModalDomainDelegate) {
    return new ContainerViewModel(multiModalDelegate, multiModalDomainDelegate);
  }
}
