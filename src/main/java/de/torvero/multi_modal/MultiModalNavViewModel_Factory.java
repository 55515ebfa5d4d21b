/*
 * Builds MultiModalNavViewModel instances for Dagger from three providers, each of which yields an
 * Optional delegate. get() resolves all three providers and passes the results to newInstance,
 * which calls the constructor. The create overloads differ only in whether they wrap javax.inject
 * providers with Providers.asDaggerProvider first.
 */
package de.torvero.multi_modal;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.vehicle.delegate.VehicleDomainDelegate;
import de.torvero.departure.delegate.DepartureDelegate;
import de.torvero.multi_modal.delegate.MultiModalDelegate;

import java.util.Optional;

/**
 * Does no caching, so every get() call returns a new view model.
 */
public final class MultiModalNavViewModel_Factory implements Factory<MultiModalNavViewModel> {
  private final Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider;

  private final Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider;

  private final Provider<Optional<DepartureDelegate>> departureDelegateProvider;

  public MultiModalNavViewModel_Factory(
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider) {
    this.multiModalDelegateProvider = multiModalDelegateProvider;
    this.vehicleDomainDelegateProvider = vehicleDomainDelegateProvider;
    this.departureDelegateProvider = departureDelegateProvider;
  }

  /**
   * Reads each provider afresh on every call, in the order multi-modal, vehicle domain, departure,
   * which is the constructor's parameter order.
   */
  @Override
  public MultiModalNavViewModel get() {
    return newInstance(multiModalDelegateProvider.get(), vehicleDomainDelegateProvider.get(), departureDelegateProvider.get());
  }

  /**
   * Adapts javax.inject providers so callers holding that interface get the same factory.
   */
  public static MultiModalNavViewModel_Factory create(
      javax.inject.Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      javax.inject.Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      javax.inject.Provider<Optional<DepartureDelegate>> departureDelegateProvider) {
    return new MultiModalNavViewModel_Factory(Providers.asDaggerProvider(multiModalDelegateProvider), Providers.asDaggerProvider(vehicleDomainDelegateProvider), Providers.asDaggerProvider(departureDelegateProvider));
  }

  public static MultiModalNavViewModel_Factory create(
      Provider<Optional<MultiModalDelegate>> multiModalDelegateProvider,
      Provider<Optional<VehicleDomainDelegate>> vehicleDomainDelegateProvider,
      Provider<Optional<DepartureDelegate>> departureDelegateProvider) {
    return new MultiModalNavViewModel_Factory(multiModalDelegateProvider, vehicleDomainDelegateProvider, departureDelegateProvider);
  }

  /**
   * Constructs the view model directly from given values and bypasses the providers. Empty
   * Optionals are passed through unchanged.
   */
  public static MultiModalNavViewModel newInstance(
      Optional<MultiModalDelegate> multiModalDelegate,
      Optional<VehicleDomainDelegate> vehicleDomainDelegate,
      Optional<DepartureDelegate> departureDelegate) {
    return new MultiModalNavViewModel(multiModalDelegate, vehicleDomainDelegate, departureDelegate);
  }
}
