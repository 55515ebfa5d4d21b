/*
 * Builds IbanViewModel instances for Dagger. The constructor stores six providers, and each get()
 * asks every provider for a value and passes all six to newInstance, which calls the IbanViewModel
 * constructor. Both create overloads return a new factory; the javax.inject one first adapts each
 * provider with Providers.asDaggerProvider. The stored providers are the only state, and they are
 * never reassigned.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetPaymentInformation;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserInformation;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SavePaymentInformation;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateIban;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation;

public final class IbanViewModel_Factory implements Factory<IbanViewModel> {
  /**
   * Set once in the constructor; the six fields follow the IbanViewModel constructor's parameter
   * order.
   */
  private final Provider<ValidateIban> validateIbanProvider;

  private final Provider<GetPaymentInformation> getPaymentInformationProvider;

  private final Provider<SavePaymentInformation> savePaymentInformationProvider;

  private final Provider<GetUserInformation> getUserInformationProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<IsUnderAgeValidation> isUnderAgeValidationProvider;

  public IbanViewModel_Factory(Provider<ValidateIban> validateIbanProvider,
      Provider<GetPaymentInformation> getPaymentInformationProvider,
      Provider<SavePaymentInformation> savePaymentInformationProvider,
      Provider<GetUserInformation> getUserInformationProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    // No null checks are made, so a null provider is stored as is and fails only when get() calls
    // it.
    this.validateIbanProvider = validateIbanProvider;
    this.getPaymentInformationProvider = getPaymentInformationProvider;
    this.savePaymentInformationProvider = savePaymentInformationProvider;
    this.getUserInformationProvider = getUserInformationProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.isUnderAgeValidationProvider = isUnderAgeValidationProvider;
  }

  @Override
  public IbanViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in this order. Each call
    // yields a new IbanViewModel, while whether a dependency instance is reused depends on that
    // provider's own scoping.
    return newInstance(validateIbanProvider.get(), getPaymentInformationProvider.get(), savePaymentInformationProvider.get(), getUserInformationProvider.get(), isLoggedInProvider.get(), isUnderAgeValidationProvider.get());
  }

  /**
   * Overload for javax.inject.Provider callers; each provider is adapted to
   * dagger.internal.Provider before it reaches the constructor.
   */
  public static IbanViewModel_Factory create(
      javax.inject.Provider<ValidateIban> validateIbanProvider,
      javax.inject.Provider<GetPaymentInformation> getPaymentInformationProvider,
      javax.inject.Provider<SavePaymentInformation> savePaymentInformationProvider,
      javax.inject.Provider<GetUserInformation> getUserInformationProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    return new IbanViewModel_Factory(Providers.asDaggerProvider(validateIbanProvider), Providers.asDaggerProvider(getPaymentInformationProvider), Providers.asDaggerProvider(savePaymentInformationProvider), Providers.asDaggerProvider(getUserInformationProvider), Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(isUnderAgeValidationProvider));
  }

  /**
   * Overload for callers already holding dagger.internal.Provider instances, which are passed
   * through unchanged.
   */
  public static IbanViewModel_Factory create(Provider<ValidateIban> validateIbanProvider,
      Provider<GetPaymentInformation> getPaymentInformationProvider,
      Provider<SavePaymentInformation> savePaymentInformationProvider,
      Provider<GetUserInformation> getUserInformationProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider) {
    return new IbanViewModel_Factory(validateIbanProvider, getPaymentInformationProvider, savePaymentInformationProvider, getUserInformationProvider, isLoggedInProvider, isUnderAgeValidationProvider);
  }

  /**
   * Builds the view model from ready instances without any provider, so it works outside a Dagger
   * graph; argument order must follow the constructor.
   */
  public static IbanViewModel newInstance(ValidateIban validateIban,
      GetPaymentInformation getPaymentInformation, SavePaymentInformation savePaymentInformation,
      GetUserInformation getUserInformation, IsLoggedIn isLoggedIn,
      IsUnderAgeValidation isUnderAgeValidation) {
    return new IbanViewModel(validateIban, getPaymentInformation, savePaymentInformation, getUserInformation, isLoggedIn, isUnderAgeValidation);
  }
}
