/*
 * Builds TicketConfigViewModel instances from seven use-case providers. The constructor stores
 * them, and get() resolves every provider at call time and passes the values to newInstance, which
 * invokes the view model constructor. Arguments always go in one order: user information,
 * birthdate validation, available months, legal guardian check, legal guardian deletion, login
 * check, under-age validation. The two create overloads build the same factory, one taking
 * javax.inject providers and wrapping them first.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DeleteLegalGuardian;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketAvailableMonths;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserInformation;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.HasLegalGuardian;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateBirthdate;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation;

/**
 * Keeps no instance between calls, so every get() returns a newly constructed view model with
 * freshly resolved dependencies.
 */
public final class TicketConfigViewModel_Factory implements Factory<TicketConfigViewModel> {
  /**
   * Each provider field is final, assigned once in the constructor and read only in get().
   */
  private final Provider<GetUserInformation> getUserInformationProvider;

  private final Provider<ValidateBirthdate> validateBirthdateProvider;

  private final Provider<GetGermanyTicketAvailableMonths> getGermanyTicketAvailableMonthsProvider;

  private final Provider<HasLegalGuardian> hasLegalGuardianProvider;

  private final Provider<DeleteLegalGuardian> deleteLegalGuardianProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<IsUnderAgeValidation> isUnderAgeValidationProvider;

  /**
   * Nothing is resolved here; the providers are only kept until get() runs.
   */
  public TicketConfigViewModel_Factory(Provider<GetUserInformation> getUserInformationProvider,
      Provider<ValidateBirthdate> validateBirthdateProvider,
      Provider<GetGermanyTicketAvailableMonths> getGermanyTicketAvailableMonthsProvider,
      Provider<HasLegalGuardian> hasLegalGuardianProvider,
      Provider<DeleteLegalGuardian> deleteLegalGuardianProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    this.getUserInformationProvider = getUserInformationProvider;
    this.validateBirthdateProvider = validateBirthdateProvider;
    this.getGermanyTicketAvailableMonthsProvider = getGermanyTicketAvailableMonthsProvider;
    this.hasLegalGuardianProvider = hasLegalGuardianProvider;
    this.deleteLegalGuardianProvider = deleteLegalGuardianProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.isUnderAgeValidationProvider = isUnderAgeValidationProvider;
  }

  @Override
  public TicketConfigViewModel get() {
    // Providers are called left to right, so an exception from one stops the remaining calls and
    // no view model is produced.
    return newInstance(getUserInformationProvider.get(), validateBirthdateProvider.get(), getGermanyTicketAvailableMonthsProvider.get(), hasLegalGuardianProvider.get(), deleteLegalGuardianProvider.get(), isLoggedInProvider.get(), isUnderAgeValidationProvider.get());
  }

  public static TicketConfigViewModel_Factory create(
      javax.inject.Provider<GetUserInformation> getUserInformationProvider,
      javax.inject.Provider<ValidateBirthdate> validateBirthdateProvider,
      javax.inject.Provider<GetGermanyTicketAvailableMonths> getGermanyTicketAvailableMonthsProvider,
      javax.inject.Provider<HasLegalGuardian> hasLegalGuardianProvider,
      javax.inject.Provider<DeleteLegalGuardian> deleteLegalGuardianProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    // Each javax.inject.Provider is wrapped by Providers.asDaggerProvider, so the fields hold one
    // provider type no matter which overload built the factory.
    return new TicketConfigViewModel_Factory(Providers.asDaggerProvider(getUserInformationProvider), Providers.asDaggerProvider(validateBirthdateProvider), Providers.asDaggerProvider(getGermanyTicketAvailableMonthsProvider), Providers.asDaggerProvider(hasLegalGuardianProvider), Providers.asDaggerProvider(deleteLegalGuardianProvider), Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(isUnderAgeValidationProvider));
  }

  public static TicketConfigViewModel_Factory create(
      Provider<GetUserInformation> getUserInformationProvider,
      Provider<ValidateBirthdate> validateBirthdateProvider,
      Provider<GetGermanyTicketAvailableMonths> getGermanyTicketAvailableMonthsProvider,
      Provider<HasLegalGuardian> hasLegalGuardianProvider,
      Provider<DeleteLegalGuardian> deleteLegalGuardianProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    // Passes the providers through unchanged into the constructor fields.
    return new TicketConfigViewModel_Factory(getUserInformationProvider, validateBirthdateProvider, getGermanyTicketAvailableMonthsProvider, hasLegalGuardianProvider, deleteLegalGuardianProvider, isLoggedInProvider, isUnderAgeValidationProvider);
  }

  /**
   * Lets a caller construct the view model from already resolved use cases without any provider;
   * the seven parameters must stay in the view model constructor's order.
   */
  public static TicketConfigViewModel newInstance(GetUserInformation getUserInformation,
      ValidateBirthdate validateBirthdate,
      GetGermanyTicketAvailableMonths getGermanyTicketAvailableMonths,
      HasLegalGuardian hasLegalGuardian, DeleteLegalGuardian deleteLegalGuardian,
      IsLoggedIn isLoggedIn, IsUnderAgeValidation isUnderAgeValidation) {
    return new TicketConfigViewModel(getUserInformation, validateBirthdate, getGermanyTicketAvailableMonths, hasLegalGuardian, deleteLegalGuardian, isLoggedIn, isUnderAgeValidation);
  }
}
