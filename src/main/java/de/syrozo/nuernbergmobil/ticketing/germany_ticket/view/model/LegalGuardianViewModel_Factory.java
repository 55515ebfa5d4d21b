/*
 * Builds LegalGuardianViewModel instances from six use-case providers. The constructor only stores
 * the providers. Each get() asks every provider for a value at that moment and hands the values to
 * newInstance, which calls the view model constructor in a fixed argument order. The two create
 * overloads differ only in the provider type they accept: the javax.inject variant wraps each
 * argument, and both then reach the same constructor.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCountries;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetLegalGuardian;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveLegalGuardian;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateEmail;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation;

/**
 * Holds no view model of its own, so every get() call constructs a new one, and any reuse has to
 * come from whoever keeps the result.
 */
public final class LegalGuardianViewModel_Factory implements Factory<LegalGuardianViewModel> {
  /**
   * Each provider field is final, set once in the constructor and read only inside get().
   */
  private final Provider<GetLegalGuardian> getLegalGuardianProvider;

  private final Provider<SaveLegalGuardian> saveLegalGuardianProvider;

  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<GetCountries> getCountriesProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<IsUnderAgeValidation> isUnderAgeValidationProvider;

  /**
   * Stores references only and calls no provider here, so dependencies are resolved afresh on each
   * get().
   */
  public LegalGuardianViewModel_Factory(Provider<GetLegalGuardian> getLegalGuardianProvider,
      Provider<SaveLegalGuardian> saveLegalGuardianProvider,
      Provider<ValidateEmail> validateEmailProvider, Provider<GetCountries> getCountriesProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    this.getLegalGuardianProvider = getLegalGuardianProvider;
    this.saveLegalGuardianProvider = saveLegalGuardianProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.getCountriesProvider = getCountriesProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.isUnderAgeValidationProvider = isUnderAgeValidationProvider;
  }

  @Override
  public LegalGuardianViewModel get() {
    // Java evaluates arguments left to right, so if one provider throws, the later providers are
    // not called and no view model is built.
    return newInstance(getLegalGuardianProvider.get(), saveLegalGuardianProvider.get(), validateEmailProvider.get(), getCountriesProvider.get(), isLoggedInProvider.get(), isUnderAgeValidationProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider through Providers.asDaggerProvider, so the fields keep a
   * single provider type whichever overload is used.
   */
  public static LegalGuardianViewModel_Factory create(
      javax.inject.Provider<GetLegalGuardian> getLegalGuardianProvider,
      javax.inject.Provider<SaveLegalGuardian> saveLegalGuardianProvider,
      javax.inject.Provider<ValidateEmail> validateEmailProvider,
      javax.inject.Provider<GetCountries> getCountriesProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    return new LegalGuardianViewModel_Factory(Providers.asDaggerProvider(getLegalGuardianProvider), Providers.asDaggerProvider(saveLegalGuardianProvider), Providers.asDaggerProvider(validateEmailProvider), Providers.asDaggerProvider(getCountriesProvider), Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(isUnderAgeValidationProvider));
  }

  public static LegalGuardianViewModel_Factory create(
      Provider<GetLegalGuardian> getLegalGuardianProvider,
      Provider<SaveLegalGuardian> saveLegalGuardianProvider,
      Provider<ValidateEmail> validateEmailProvider, Provider<GetCountries> getCountriesProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    // The given providers become the fields unchanged, with no wrapping.
    return new LegalGuardianViewModel_Factory(getLegalGuardianProvider, saveLegalGuardianProvider, validateEmailProvider, getCountriesProvider, isLoggedInProvider, isUnderAgeValidationProvider);
  }

  /**
   * Builds the view model from already resolved values and skips the providers; the parameter
   * order must match the view model constructor.
   */
  public static LegalGuardianViewModel newInstance(GetLegalGuardian getLegalGuardian,
      SaveLegalGuardian saveLegalGuardian, ValidateEmail validateEmail,
      GetCountries getCountries, IsLoggedIn isLoggedIn, IsUnderAgeValidation isUnderAgeValidation) {
    return new LegalGuardianViewModel(getLegalGuardian, saveLegalGuardian, validateEmail, getCountries, isLoggedIn, isUnderAgeValidation);
  }
}
