/*
 * Builds RentalValidationViewModel instances for Dagger from four providers of validation checks.
 * The providers are fixed when the factory is made, through the constructor or either create
 * overload. Each call to get asks the login, validate, missing-data and missing-payment providers
 * in that order and hands the values to newInstance, which calls the constructor. Nothing is
 * memoized, so every call to get produces a separate view model.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.IsMissingPaymentValidation;
import de.syrozo.core.validation.domain.use_case.MissingDataValidation;
import de.syrozo.core.validation.domain.use_case.Validate;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RentalValidationViewModel_Factory implements Factory<RentalValidationViewModel> {
  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<Validate> validateProvider;

  private final Provider<MissingDataValidation> missingDataValidationProvider;

  private final Provider<IsMissingPaymentValidation> isMissingPaymentValidationProvider;

  // Keeps the providers unresolved; no check object is created until get runs.
  public RentalValidationViewModel_Factory(Provider<IsLoggedIn> isLoggedInProvider,
      Provider<Validate> validateProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<IsMissingPaymentValidation> isMissingPaymentValidationProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.validateProvider = validateProvider;
    this.missingDataValidationProvider = missingDataValidationProvider;
    this.isMissingPaymentValidationProvider = isMissingPaymentValidationProvider;
  }

  @Override
  public RentalValidationViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the call before the
    // remaining providers are asked.
    return newInstance(isLoggedInProvider.get(), validateProvider.get(), missingDataValidationProvider.get(), isMissingPaymentValidationProvider.get());
  }

  // Wraps each plain javax.inject provider with Providers.asDaggerProvider so the stored fields
  // share one Provider type.
  public static RentalValidationViewModel_Factory create(
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<Validate> validateProvider,
      javax.inject.Provider<MissingDataValidation> missingDataValidationProvider,
      javax.inject.Provider<IsMissingPaymentValidation> isMissingPaymentValidationProvider) {
    return new RentalValidationViewModel_Factory(Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(validateProvider), Providers.asDaggerProvider(missingDataValidationProvider), Providers.asDaggerProvider(isMissingPaymentValidationProvider));
  }

  // Callers that already hold dagger Providers reach this overload, which stores them without
  // wrapping.
  public static RentalValidationViewModel_Factory create(Provider<IsLoggedIn> isLoggedInProvider,
      Provider<Validate> validateProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<IsMissingPaymentValidation> isMissingPaymentValidationProvider) {
    return new RentalValidationViewModel_Factory(isLoggedInProvider, validateProvider, missingDataValidationProvider, isMissingPaymentValidationProvider);
  }

  // Builds a view model from ready values, so one can be made without providers; the argument
  // order must match the constructor's.
  public static RentalValidationViewModel newInstance(IsLoggedIn isLoggedIn, Validate validate,
      MissingDataValidation missingDataValidation,
      IsMissingPaymentValidation isMissingPaymentValidation) {
    return new RentalValidationViewModel(isLoggedIn, validate, missingDataValidation, isMissingPaymentValidation);
  }
}
