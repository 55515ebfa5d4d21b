/*
 * Creates GermanyTicketInfoViewModel instances for injection. It keeps one provider per
 * constructor dependency, and get() resolves all seven and hands them to newInstance, the single
 * place that calls the view model's constructor. The two create methods build the factory either
 * from javax.inject providers, which are adapted, or from Dagger's internal providers used as they
 * are. Nothing is resolved until get() is called, and this class caches nothing between calls.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketProduct;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation;
import de.syrozo.core.validation.domain.use_case.MissingDataValidation;
import de.syrozo.core.validation.domain.use_case.Validate;
import de.syrozo.core.validation.domain.use_case.VerifyGermanyTicketPurchase;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class GermanyTicketInfoViewModel_Factory implements Factory<GermanyTicketInfoViewModel> {
  /**
   * Each provider field is final, set only in the constructor and read only in get().
   */
  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<MissingDataValidation> missingDataValidationProvider;

  private final Provider<IsUnderAgeValidation> isUnderAgeValidationProvider;

  private final Provider<Validate> validateProvider;

  private final Provider<GetGermanyTicketProduct> getGermanyTicketProductProvider;

  private final Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider;

  /**
   * The field holds a Provider of NasNavigationProvider; its get() yields the object passed last
   * to the view model constructor.
   */
  private final Provider<NasNavigationProvider> nasNavigationProvider;

  /**
   * Parameter order matches newInstance and the view model's constructor. The seven types are all
   * distinct, so a swapped argument fails to compile instead of wiring the wrong dependency.
   */
  public GermanyTicketInfoViewModel_Factory(Provider<IsLoggedIn> isLoggedInProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider,
      Provider<Validate> validateProvider,
      Provider<GetGermanyTicketProduct> getGermanyTicketProductProvider,
      Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.missingDataValidationProvider = missingDataValidationProvider;
    this.isUnderAgeValidationProvider = isUnderAgeValidationProvider;
    this.validateProvider = validateProvider;
    this.getGermanyTicketProductProvider = getGermanyTicketProductProvider;
    this.verifyGermanyTicketPurchaseProvider = verifyGermanyTicketPurchaseProvider;
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public GermanyTicketInfoViewModel get() {
    // Each call builds a new view model from fresh provider lookups, so two calls never return the
    // same instance. Whether the use cases inside are shared depends on how the providers behave.
    return newInstance(isLoggedInProvider.get(), missingDataValidationProvider.get(), isUnderAgeValidationProvider.get(), validateProvider.get(), getGermanyTicketProductProvider.get(), verifyGermanyTicketPurchaseProvider.get(), nasNavigationProvider.get());
  }

  public static GermanyTicketInfoViewModel_Factory create(
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<MissingDataValidation> missingDataValidationProvider,
      javax.inject.Provider<IsUnderAgeValidation> isUnderAgeValidationProvider,
      javax.inject.Provider<Validate> validateProvider,
      javax.inject.Provider<GetGermanyTicketProduct> getGermanyTicketProductProvider,
      javax.inject.Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so that the stored fields
    // share a single type.
    return new GermanyTicketInfoViewModel_Factory(Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(missingDataValidationProvider), Providers.asDaggerProvider(isUnderAgeValidationProvider), Providers.asDaggerProvider(validateProvider), Providers.asDaggerProvider(getGermanyTicketProductProvider), Providers.asDaggerProvider(verifyGermanyTicketPurchaseProvider), Providers.asDaggerProvider(nasNavigationProvider));
  }

  public static GermanyTicketInfoViewModel_Factory create(
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider,
      Provider<Validate> validateProvider,
      Provider<GetGermanyTicketProduct> getGermanyTicketProductProvider,
      Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    // Used when the providers are already Dagger's internal type; they are stored unchanged.
    return new GermanyTicketInfoViewModel_Factory(isLoggedInProvider, missingDataValidationProvider, isUnderAgeValidationProvider, validateProvider, getGermanyTicketProductProvider, verifyGermanyTicketPurchaseProvider, nasNavigationProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without a factory
   * or providers. It passes the arguments through in constructor order and adds no null checks of
   * its own.
   */
  public static GermanyTicketInfoViewModel newInstance(IsLoggedIn isLoggedIn,
      MissingDataValidation missingDataValidation, IsUnderAgeValidation isUnderAgeValidation,
      Validate validate, GetGermanyTicketProduct getGermanyTicketProduct,
      VerifyGermanyTicketPurchase verifyGermanyTicketPurchase,
      NasNavigationProvider nasNavigationProvider) {
    return new GermanyTicketInfoViewModel(isLoggedIn, missingDataValidation, isUnderAgeValidation, validate, getGermanyTicketProduct, verifyGermanyTicketPurchase, nasNavigationProvider);
  }
}
