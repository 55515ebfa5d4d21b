/*
 * Builds RentalHistoryViewModel instances for Dagger from two dependency providers captured at
 * construction. Each call to get asks the history provider and then the report provider, and
 * passes both values to newInstance, which calls the constructor; nothing is cached, so every call
 * yields a new view model.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.GetRentalHistoryUseCase;
import de.syrozo.core.vehicle.domain.use_case.ReportRental;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalHistoryViewModel_Factory implements Factory<RentalHistoryViewModel> {
  private final Provider<GetRentalHistoryUseCase> getRentalHistoryUseCaseProvider;

  private final Provider<ReportRental> reportRentalProvider;

  public RentalHistoryViewModel_Factory(
      Provider<GetRentalHistoryUseCase> getRentalHistoryUseCaseProvider,
      Provider<ReportRental> reportRentalProvider) {
    this.getRentalHistoryUseCaseProvider = getRentalHistoryUseCaseProvider;
    this.reportRentalProvider = reportRentalProvider;
  }

  @Override
  public RentalHistoryViewModel get() {
    // If the history provider throws, the report provider is never asked.
    return newInstance(getRentalHistoryUseCaseProvider.get(), reportRentalProvider.get());
  }

  // Wraps plain javax.inject providers with Providers.asDaggerProvider; the other overload stores
  // dagger Providers unwrapped.
  public static RentalHistoryViewModel_Factory create(
      javax.inject.Provider<GetRentalHistoryUseCase> getRentalHistoryUseCaseProvider,
      javax.inject.Provider<ReportRental> reportRentalProvider) {
    return new RentalHistoryViewModel_Factory(Providers.asDaggerProvider(getRentalHistoryUseCaseProvider), Providers.asDaggerProvider(reportRentalProvider));
  }

  public static RentalHistoryViewModel_Factory create(
      Provider<GetRentalHistoryUseCase> getRentalHistoryUseCaseProvider,
      Provider<ReportRental> reportRentalProvider) {
    return new RentalHistoryViewModel_Factory(getRentalHistoryUseCaseProvider, reportRentalProvider);
  }

  // Constructs directly from ready values, in the constructor's parameter order.
  public static RentalHistoryViewModel newInstance(GetRentalHistoryUseCase getRentalHistoryUseCase,
      ReportRental reportRental) {
    return new RentalHistoryViewModel(getRentalHistoryUseCase, reportRental);
  }
}
