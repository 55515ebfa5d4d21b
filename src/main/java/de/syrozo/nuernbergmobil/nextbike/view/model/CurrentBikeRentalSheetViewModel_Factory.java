/*
 * Assembles CurrentBikeRentalSheetViewModel from seven use-case dependencies, each held behind its
 * own provider. The constructor only stores the providers. get() then resolves all seven, in the
 * order the view model's constructor takes them, and forwards them to newInstance. That order runs
 * from aggregation update and refresh, through current rental, report and resume, to the two skip
 * flags. The create overloads differ only in whether javax.inject providers must first be adapted.
 * newInstance calls the constructor directly, so a view model can be built from values already in
 * hand.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.nextbike.domain.use_case.GetCurrentBikeRentalUseCase;
import de.syrozo.core.nextbike.domain.use_case.GetSkipBikeReserve;
import de.syrozo.core.nextbike.domain.use_case.GetSkipCargoOnboarding;
import de.syrozo.core.nextbike.domain.use_case.ResumeRental;
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate;
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase;
import de.syrozo.core.vehicle.domain.use_case.ReportRental;

public final class CurrentBikeRentalSheetViewModel_Factory implements Factory<CurrentBikeRentalSheetViewModel> {
  /**
   * Each field below holds one provider and is read only inside get(), so nothing is resolved
   * until an instance is requested.
   */
  private final Provider<GetAggregationUpdate> getAggregationUpdateProvider;

  private final Provider<RefreshAggregationsUseCase> refreshAggregationsProvider;

  private final Provider<GetCurrentBikeRentalUseCase> getCurrentBikeRentalUseCaseProvider;

  private final Provider<ReportRental> reportRentalProvider;

  private final Provider<ResumeRental> resumeRentalProvider;

  private final Provider<GetSkipBikeReserve> getSkipBikeReserveProvider;

  private final Provider<GetSkipCargoOnboarding> getSkipCargoOnboardingProvider;

  /**
   * Stores the seven providers unchanged. The parameter order here matches the field order and the
   * order used in get() and newInstance.
   */
  public CurrentBikeRentalSheetViewModel_Factory(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsProvider,
      Provider<GetCurrentBikeRentalUseCase> getCurrentBikeRentalUseCaseProvider,
      Provider<ReportRental> reportRentalProvider, Provider<ResumeRental> resumeRentalProvider,
      Provider<GetSkipBikeReserve> getSkipBikeReserveProvider,
      Provider<GetSkipCargoOnboarding> getSkipCargoOnboardingProvider) {
    this.getAggregationUpdateProvider = getAggregationUpdateProvider;
    this.refreshAggregationsProvider = refreshAggregationsProvider;
    this.getCurrentBikeRentalUseCaseProvider = getCurrentBikeRentalUseCaseProvider;
    this.reportRentalProvider = reportRentalProvider;
    this.resumeRentalProvider = resumeRentalProvider;
    this.getSkipBikeReserveProvider = getSkipBikeReserveProvider;
    this.getSkipCargoOnboardingProvider = getSkipCargoOnboardingProvider;
  }

  /**
   * Calls all seven providers on every invocation, from left to right. A failure in any of them
   * ends the call before the view model is constructed. Two calls return two view models, which
   * share dependencies only where a provider hands back the same object.
   */
  @Override
  public CurrentBikeRentalSheetViewModel get() {
    return newInstance(getAggregationUpdateProvider.get(), refreshAggregationsProvider.get(), getCurrentBikeRentalUseCaseProvider.get(), reportRentalProvider.get(), resumeRentalProvider.get(), getSkipBikeReserveProvider.get(), getSkipCargoOnboardingProvider.get());
  }

  /**
   * Wraps each of the seven javax.inject providers individually, keeping their positions, so the
   * constructor receives them in the expected order.
   */
  public static CurrentBikeRentalSheetViewModel_Factory create(
      javax.inject.Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      javax.inject.Provider<RefreshAggregationsUseCase> refreshAggregationsProvider,
      javax.inject.Provider<GetCurrentBikeRentalUseCase> getCurrentBikeRentalUseCaseProvider,
      javax.inject.Provider<ReportRental> reportRentalProvider,
      javax.inject.Provider<ResumeRental> resumeRentalProvider,
      javax.inject.Provider<GetSkipBikeReserve> getSkipBikeReserveProvider,
      javax.inject.Provider<GetSkipCargoOnboarding> getSkipCargoOnboardingProvider) {
    return new CurrentBikeRentalSheetViewModel_Factory(Providers.asDaggerProvider(getAggregationUpdateProvider), Providers.asDaggerProvider(refreshAggregationsProvider), Providers.asDaggerProvider(getCurrentBikeRentalUseCaseProvider), Providers.asDaggerProvider(reportRentalProvider), Providers.asDaggerProvider(resumeRentalProvider), Providers.asDaggerProvider(getSkipBikeReserveProvider), Providers.asDaggerProvider(getSkipCargoOnboardingProvider));
  }

  /**
   * Passes Dagger providers straight to the constructor without wrapping.
   */
  public static CurrentBikeRentalSheetViewModel_Factory create(
      Provider<GetAggregationUpdate> getAggregationUpdateProvider,
      Provider<RefreshAggregationsUseCase> refreshAggregationsProvider,
      Provider<GetCurrentBikeRentalUseCase> getCurrentBikeRentalUseCaseProvider,
      Provider<ReportRental> reportRentalProvider, Provider<ResumeRental> resumeRentalProvider,
      Provider<GetSkipBikeReserve> getSkipBikeReserveProvider,
      Provider<GetSkipCargoOnboarding> getSkipCargoOnboardingProvider) {
    return new CurrentBikeRentalSheetViewModel_Factory(getAggregationUpdateProvider, refreshAggregationsProvider, getCurrentBikeRentalUseCaseProvider, reportRentalProvider, resumeRentalProvider, getSkipBikeReserveProvider, getSkipCargoOnboardingProvider);
  }

  /**
   * Performs no null checks or caching. Every call yields a new view model, and reordering these
   * arguments would hand the wrong dependency to the constructor.
   */
  public static CurrentBikeRentalSheetViewModel newInstance(
      GetAggregationUpdate getAggregationUpdate, RefreshAggregationsUseCase refreshAggregations,
      GetCurrentBikeRentalUseCase getCurrentBikeRentalUseCase, ReportRental reportRental,
      ResumeRental resumeRental, GetSkipBikeReserve getSkipBikeReserve,
      GetSkipCargoOnboarding getSkipCargoOnboarding) {
    return new CurrentBikeRentalSheetViewModel(getAggregationUpdate, refreshAggregations, getCurrentBikeRentalUseCase, reportRental, resumeRental, getSkipBikeReserve, getSkipCargoOnboarding);
  }
}
