/*
 * Dagger factory for VehicleDomainDelegateImpl, which needs two use cases: GetAggregationUpdate
 * and RefreshAggregationsUseCase. get() asks both providers for an instance, first
 * GetAggregationUpdate and then RefreshAggregationsUseCase, and hands them to newInstance, which
 * calls the constructor. No instance is cached, so every get() builds a new delegate.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleDomainDelegateImpl_Factory implements Factory<VehicleDomainDelegateImpl> {
  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider;

  public VehicleDomainDelegateImpl_Factory(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider) {
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.refreshAggregationsUseCaseProvider = refreshAggregationsUseCaseProvider;
  }

  @Override
  public VehicleDomainDelegateImpl get() {
    // Both providers are queried on every call, so whether the use cases are shared between
    // delegates depends only on what the injected providers return.
    return newInstance(getAggregationUpdateProvider.get(), refreshAggregationsUseCaseProvider.get());
  }

  // Wraps javax.inject providers with Providers.asDaggerProvider. The overload below accepts
  // dagger.internal.Provider values unchanged, and both feed the same constructor.
  public static VehicleDomainDelegateImpl_Factory create(
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider) {
    return new VehicleDomainDelegateImpl_Factory(Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(refreshAggregationsUseCaseProvider));
  }

  public static VehicleDomainDelegateImpl_Factory create(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsUseCaseProvider) {
    return new VehicleDomainDelegateImpl_Factory(getAggregationUpdateProvider, refreshAggregationsUseCaseProvider);
  }

  public static VehicleDomainDelegateImpl newInstance(GetAggregationUpdate getAggregationUpdate,
      RefreshAggregationsUseCase refreshAggregationsUseCase) {
    return new VehicleDomainDelegateImpl(getAggregationUpdate, refreshAggregationsUseCase);
  }
}
