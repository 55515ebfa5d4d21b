/*
 * Builds RentalHelpViewModel from a ReportRental use case and a NasNavigationProvider. Both
 * providers are stored at construction, and each get() resolves them and passes the results to
 * newInstance, so every call creates a new view model. The javax.inject overload of create adapts
 * each provider with Providers.asDaggerProvider before storing it.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ReportRental;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class RentalHelpViewModel_Factory implements Factory<RentalHelpViewModel> {
  private final Provider<ReportRental> reportRentalProvider;

  private final Provider<NasNavigationProvider> nasNavigationProvider;

  public RentalHelpViewModel_Factory(Provider<ReportRental> reportRentalProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    this.reportRentalProvider = reportRentalProvider;
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public RentalHelpViewModel get() {
    // reportRentalProvider is resolved before nasNavigationProvider because arguments are
    // evaluated left to right. If the first provider throws, the second is never asked.
    return newInstance(reportRentalProvider.get(), nasNavigationProvider.get());
  }

  public static RentalHelpViewModel_Factory create(
      javax.inject.Provider<ReportRental> reportRentalProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    return new RentalHelpViewModel_Factory(Providers.asDaggerProvider(reportRentalProvider), Providers.asDaggerProvider(nasNavigationProvider));
  }

  public static RentalHelpViewModel_Factory create(Provider<ReportRental> reportRentalProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    return new RentalHelpViewModel_Factory(reportRentalProvider, nasNavigationProvider);
  }

  public static RentalHelpViewModel newInstance(ReportRental reportRental,
      NasNavigationProvider nasNavigationProvider) {
    return new RentalHelpViewModel(reportRental, nasNavigationProvider);
  }
}
