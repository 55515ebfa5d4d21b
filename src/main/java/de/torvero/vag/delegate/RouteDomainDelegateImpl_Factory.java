/*
 * Builds RouteDomainDelegateImpl objects for Dagger from a GetCurrentAggregation provider, which
 * is resolved on each get() and passed to newInstance.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.GetCurrentAggregation;

public final class RouteDomainDelegateImpl_Factory implements Factory<RouteDomainDelegateImpl> {
  private final Provider<GetCurrentAggregation> getCurrentAggregationProvider;

  public RouteDomainDelegateImpl_Factory(
      Provider<GetCurrentAggregation> getCurrentAggregationProvider) {
    this.getCurrentAggregationProvider = getCurrentAggregationProvider;
  }

  @Override
  public RouteDomainDelegateImpl get() {
    // Each call returns a new delegate built with the current value from the provider.
    return newInstance(getCurrentAggregationProvider.get());
  }

  public static RouteDomainDelegateImpl_Factory create(
      javax.inject.Provider<GetCurrentAggregation> getCurrentAggregationProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider.
    return new RouteDomainDelegateImpl_Factory(Providers.asDaggerProvider(getCurrentAggregationProvider));
  }

  public static RouteDomainDelegateImpl_Factory create(
      Provider<GetCurrentAggregation> getCurrentAggregationProvider) {
    return new RouteDomainDelegateImpl_Factory(getCurrentAggregationProvider);
  }

  /**
   * The parameter named getCurrentAggregationProvider is a GetCurrentAggregation value already
   * resolved by get(), not a provider.
   */
  public static RouteDomainDelegateImpl newInstance(
      GetCurrentAggregation getCurrentAggregationProvider) {
    return new RouteDomainDelegateImpl(getCurrentAggregationProvider);
  }
}
