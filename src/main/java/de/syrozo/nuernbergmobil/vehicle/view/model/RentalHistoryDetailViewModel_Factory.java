/*
 * Builds RentalHistoryDetailViewModel instances for Dagger from three dependency providers
 * captured at construction. Each call to get asks the report, details and PDF providers in that
 * order and passes their values to newInstance, which calls the constructor; nothing is cached, so
 * each call yields a new view model.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.GetPDFUseCase;
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase;
import de.syrozo.core.vehicle.domain.use_case.ReportRental;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalHistoryDetailViewModel_Factory implements Factory<RentalHistoryDetailViewModel> {
  private final Provider<ReportRental> reportRentalProvider;

  private final Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider;

  private final Provider<GetPDFUseCase> getPDFUseCaseProvider;

  // Stores the providers without resolving them; no dependency is created until get runs.
  public RentalHistoryDetailViewModel_Factory(Provider<ReportRental> reportRentalProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider,
      Provider<GetPDFUseCase> getPDFUseCaseProvider) {
    this.reportRentalProvider = reportRentalProvider;
    this.getRentalDetailsUseCaseProvider = getRentalDetailsUseCaseProvider;
    this.getPDFUseCaseProvider = getPDFUseCaseProvider;
  }

  @Override
  public RentalHistoryDetailViewModel get() {
    // A provider that throws here ends the call before the later providers are asked.
    return newInstance(reportRentalProvider.get(), getRentalDetailsUseCaseProvider.get(), getPDFUseCaseProvider.get());
  }

  // Wraps plain javax.inject providers with Providers.asDaggerProvider; the other overload takes
  // dagger Providers as they are.
  public static RentalHistoryDetailViewModel_Factory create(
      javax.inject.Provider<ReportRental> reportRentalProvider,
      javax.inject.Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider,
      javax.inject.Provider<GetPDFUseCase> getPDFUseCaseProvider) {
    return new RentalHistoryDetailViewModel_Factory(Providers.asDaggerProvider(reportRentalProvider), Providers.asDaggerProvider(getRentalDetailsUseCaseProvider), Providers.asDaggerProvider(getPDFUseCaseProvider));
  }

  public static RentalHistoryDetailViewModel_Factory create(
      Provider<ReportRental> reportRentalProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider,
      Provider<GetPDFUseCase> getPDFUseCaseProvider) {
    return new RentalHistoryDetailViewModel_Factory(reportRentalProvider, getRentalDetailsUseCaseProvider, getPDFUseCaseProvider);
  }

  // Constructs directly from ready values, in the same parameter order as the constructor.
  public static RentalHistoryDetailViewModel newInstance(ReportRental reportRental,
      GetRentalDetailsUseCase getRentalDetailsUseCase, GetPDFUseCase getPDFUseCase) {
    return new RentalHistoryDetailViewModel(reportRental, getRentalDetailsUseCase, getPDFUseCase);
  }
}
