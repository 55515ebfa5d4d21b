/*
 * Builds DepartureDomainDelegateImpl objects for Dagger from providers of the RefreshRoute,
 * SaveLastUpdated and GetLastUpdated use cases. The providers are stored once and read on every
 * get(), which passes their values in that fixed order to newInstance. The factory keeps no built
 * instance.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.domain.use_case.GetLastUpdated;
import de.torvero.route.domain.use_case.RefreshRoute;
import de.torvero.route.domain.use_case.SaveLastUpdated;

public final class DepartureDomainDelegateImpl_Factory implements Factory<DepartureDomainDelegateImpl> {
  private final Provider<RefreshRoute> refreshRouteUseCaseProvider;

  private final Provider<SaveLastUpdated> saveLastUpdatedProvider;

  private final Provider<GetLastUpdated> getLastUpdatedProvider;

  public DepartureDomainDelegateImpl_Factory(Provider<RefreshRoute> refreshRouteUseCaseProvider,
      Provider<SaveLastUpdated> saveLastUpdatedProvider,
      Provider<GetLastUpdated> getLastUpdatedProvider) {
    this.refreshRouteUseCaseProvider = refreshRouteUseCaseProvider;
    this.saveLastUpdatedProvider = saveLastUpdatedProvider;
    this.getLastUpdatedProvider = getLastUpdatedProvider;
  }

  @Override
  public DepartureDomainDelegateImpl get() {
    // Each call resolves all three providers again and constructs a new delegate, so two calls
    // yield two distinct objects.
    return newInstance(refreshRouteUseCaseProvider.get(), saveLastUpdatedProvider.get(), getLastUpdatedProvider.get());
  }

  public static DepartureDomainDelegateImpl_Factory create(
      javax.inject.Provider<RefreshRoute> refreshRouteUseCaseProvider,
      javax.inject.Provider<SaveLastUpdated> saveLastUpdatedProvider,
      javax.inject.Provider<GetLastUpdated> getLastUpdatedProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider; the other create
    // overload takes dagger.internal providers as they are.
    return new DepartureDomainDelegateImpl_Factory(Providers.asDaggerProvider(refreshRouteUseCaseProvider), Providers.asDaggerProvider(saveLastUpdatedProvider), Providers.asDaggerProvider(getLastUpdatedProvider));
  }

  public static DepartureDomainDelegateImpl_Factory create(
      Provider<RefreshRoute> refreshRouteUseCaseProvider,
      Provider<SaveLastUpdated> saveLastUpdatedProvider,
      Provider<GetLastUpdated> getLastUpdatedProvider) {
    return new DepartureDomainDelegateImpl_Factory(refreshRouteUseCaseProvider, saveLastUpdatedProvider, getLastUpdatedProvider);
  }

  public static DepartureDomainDelegateImpl newInstance(RefreshRoute refreshRouteUseCase,
      SaveLastUpdated saveLastUpdated, GetLastUpdated getLastUpdated) {
    // Usable without providers, for example to build the delegate by hand; the order refresh,
    // save, get must match the constructor.
    return new DepartureDomainDelegateImpl(refreshRouteUseCase, saveLastUpdated, getLastUpdated);
  }
}
