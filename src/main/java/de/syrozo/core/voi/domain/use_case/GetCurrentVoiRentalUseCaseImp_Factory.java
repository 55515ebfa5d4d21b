/*
 * Builds GetCurrentVoiRentalUseCaseImp objects for Dagger's object graph from two providers, one
 * for GetAggregationUpdate and one for GetRentalDetailsUseCase. A factory is made through one of
 * the create overloads and keeps both providers. Each get() asks both providers for a value at
 * that moment and passes them to newInstance, which calls the constructor. Nothing is cached, so
 * every get() yields a fresh use-case object.
 */
package de.syrozo.core.voi.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase;

public final class GetCurrentVoiRentalUseCaseImp_Factory implements Factory<GetCurrentVoiRentalUseCaseImp> {
  /**
   * Kept as a provider rather than a resolved value, so the dependency is looked up again on each
   * get() call.
   */
  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider;

  public GetCurrentVoiRentalUseCaseImp_Factory(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.getRentalDetailsUseCaseProvider = getRentalDetailsUseCaseProvider;
  }

  @Override
  public GetCurrentVoiRentalUseCaseImp get() {
    // Arguments follow the constructor's order: the aggregation update first, then the rental
    // details use case.
    return newInstance(getAggregationUpdateProvider.get(), getRentalDetailsUseCaseProvider.get());
  }

  public static GetCurrentVoiRentalUseCaseImp_Factory create(
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    // Overload for javax.inject providers: each one is wrapped by Providers.asDaggerProvider so
    // the single constructor can accept it.
    return new GetCurrentVoiRentalUseCaseImp_Factory(Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(getRentalDetailsUseCaseProvider));
  }

  public static GetCurrentVoiRentalUseCaseImp_Factory create(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    return new GetCurrentVoiRentalUseCaseImp_Factory(getAggregationUpdateProvider, getRentalDetailsUseCaseProvider);
  }

  /**
   * Calls the constructor directly without any provider, for callers that already hold both
   * dependencies.
   */
  public static GetCurrentVoiRentalUseCaseImp newInstance(GetAggregationUpdate getAggregationUpdate,
      GetRentalDetailsUseCase getRentalDetailsUseCase) {
    return new GetCurrentVoiRentalUseCaseImp(getAggregationUpdate, getRentalDetailsUseCase);
  }
}
