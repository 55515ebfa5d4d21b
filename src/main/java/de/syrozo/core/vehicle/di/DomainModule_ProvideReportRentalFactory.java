/*
 * Hands out ReportRental instances by feeding a ReportRentalImp from implProvider into
 * DomainModule.provideReportRental. create builds the factory once, and each get() resolves the
 * implementation and runs the module method again.
 */
package de.syrozo.core.vehicle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.vehicle.domain.use_case.ReportRental;
import de.syrozo.core.vehicle.domain.use_case.ReportRentalImp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideReportRentalFactory implements Factory<ReportRental> {
  private final DomainModule module;

  private final Provider<ReportRentalImp> implProvider;

  public DomainModule_ProvideReportRentalFactory(DomainModule module,
      Provider<ReportRentalImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReportRental get() {
    return provideReportRental(module, implProvider.get());
  }

  public static DomainModule_ProvideReportRentalFactory create(DomainModule module,
      javax.inject.Provider<ReportRentalImp> implProvider) {
    // A javax.inject.Provider is adapted with Providers.asDaggerProvider, so the field holds one
    // provider type whichever overload is used.
    return new DomainModule_ProvideReportRentalFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static DomainModule_ProvideReportRentalFactory create(DomainModule module,
      Provider<ReportRentalImp> implProvider) {
    return new DomainModule_ProvideReportRentalFactory(module, implProvider);
  }

  public static ReportRental provideReportRental(DomainModule instance, ReportRentalImp imp) {
    // A null return from the module method raises an exception here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideReportRental(imp));
  }
}
