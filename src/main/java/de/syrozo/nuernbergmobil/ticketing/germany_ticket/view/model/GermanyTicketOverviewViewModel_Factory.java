/*
 * Creates GermanyTicketOverviewViewModel instances for injection. It stores one provider for each
 * of the eleven constructor dependencies, and each get() resolves all of them and passes them to
 * newInstance, the only place here that calls the view model's constructor. The factory holds no
 * state beyond these providers, so every get() returns a new view model. The create overloads
 * accept either javax.inject providers, adapted through Providers.asDaggerProvider, or Dagger's
 * internal providers taken unchanged.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.BuyTicket;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.CalculateGermanyTicketPrice;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketUserImage;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetTicketPrice;
import de.syrozo.core.ticketing.payment.domain.use_case.ReloadPayment;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation;
import de.syrozo.core.validation.domain.use_case.VerifyGermanyTicketPurchase;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class GermanyTicketOverviewViewModel_Factory implements Factory<GermanyTicketOverviewViewModel> {
  /**
   * All eleven provider fields are final, assigned once in the constructor, and read only in
   * get().
   */
  private final Provider<GetTicketPrice> getTicketPriceProvider;

  private final Provider<CalculateGermanyTicketPrice> calculateGermanyTicketPriceProvider;

  private final Provider<BuyTicket> buyTicketProvider;

  private final Provider<DownloadTicket> downloadTicketProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<IsUnderAgeValidation> isUnderAgeValidationProvider;

  private final Provider<ReloadPayment> reloadPaymentProvider;

  private final Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider;

  /**
   * Like the use cases, TicketManager is taken from its provider on every get(). Whether view
   * models share one manager depends on how that provider is bound, not on this factory.
   */
  private final Provider<TicketManager> ticketManagerProvider;

  private final Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider;

  /**
   * Holds a Provider of NasNavigationProvider; its get() yields the navigation object passed last
   * to the constructor.
   */
  private final Provider<NasNavigationProvider> nasNavigationProvider;

  /**
   * Stores the providers without resolving them, so building the factory creates no use case or
   * TicketManager. Parameter order matches newInstance and the view model constructor. The eleven
   * types are distinct, so reordering arguments in one place but not the others fails to compile
   * instead of injecting the wrong object.
   */
  public GermanyTicketOverviewViewModel_Factory(
      Provider<GetTicketPrice> getTicketPriceProvider,
      Provider<CalculateGermanyTicketPrice> calculateGermanyTicketPriceProvider,
      Provider<BuyTicket> buyTicketProvider, Provider<DownloadTicket> downloadTicketProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider,
      Provider<ReloadPayment> reloadPaymentProvider,
      Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider,
      Provider<TicketManager> ticketManagerProvider,
      Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    this.getTicketPriceProvider = getTicketPriceProvider;
    this.calculateGermanyTicketPriceProvider = calculateGermanyTicketPriceProvider;
    this.buyTicketProvider = buyTicketProvider;
    this.downloadTicketProvider = downloadTicketProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.isUnderAgeValidationProvider = isUnderAgeValidationProvider;
    this.reloadPaymentProvider = reloadPaymentProvider;
    this.getGermanyTicketUserImageProvider = getGermanyTicketUserImageProvider;
    this.ticketManagerProvider = ticketManagerProvider;
    this.verifyGermanyTicketPurchaseProvider = verifyGermanyTicketPurchaseProvider;
    this.nasNavigationProvider = nasNavigationProvider;
  }

  @Override
  public GermanyTicketOverviewViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in constructor order
    // on every get(). Any exception from one of them aborts the call before the view model is
    // built, and the later providers are never asked.
    return newInstance(getTicketPriceProvider.get(), calculateGermanyTicketPriceProvider.get(), buyTicketProvider.get(), downloadTicketProvider.get(), isLoggedInProvider.get(), isUnderAgeValidationProvider.get(), reloadPaymentProvider.get(), getGermanyTicketUserImageProvider.get(), ticketManagerProvider.get(), verifyGermanyTicketPurchaseProvider.get(), nasNavigationProvider.get());
  }

  public static GermanyTicketOverviewViewModel_Factory create(
      javax.inject.Provider<GetTicketPrice> getTicketPriceProvider,
      javax.inject.Provider<CalculateGermanyTicketPrice> calculateGermanyTicketPriceProvider,
      javax.inject.Provider<BuyTicket> buyTicketProvider,
      javax.inject.Provider<DownloadTicket> downloadTicketProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<IsUnderAgeValidation> isUnderAgeValidationProvider,
      javax.inject.Provider<ReloadPayment> reloadPaymentProvider,
      javax.inject.Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider,
      javax.inject.Provider<TicketManager> ticketManagerProvider,
      javax.inject.Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider so the fields share
    // Dagger's internal provider type. One wrapper is made per argument, once per factory, not
    // once per get().
    return new GermanyTicketOverviewViewModel_Factory(Providers.asDaggerProvider(getTicketPriceProvider), Providers.asDaggerProvider(calculateGermanyTicketPriceProvider), Providers.asDaggerProvider(buyTicketProvider), Providers.asDaggerProvider(downloadTicketProvider), Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(isUnderAgeValidationProvider), Providers.asDaggerProvider(reloadPaymentProvider), Providers.asDaggerProvider(getGermanyTicketUserImageProvider), Providers.asDaggerProvider(ticketManagerProvider), Providers.asDaggerProvider(verifyGermanyTicketPurchaseProvider), Providers.asDaggerProvider(nasNavigationProvider));
  }

  public static GermanyTicketOverviewViewModel_Factory create(
      Provider<GetTicketPrice> getTicketPriceProvider,
      Provider<CalculateGermanyTicketPrice> calculateGermanyTicketPriceProvider,
      Provider<BuyTicket> buyTicketProvider, Provider<DownloadTicket> downloadTicketProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<IsUnderAgeValidation> isUnderAgeValidationProvider,
      Provider<ReloadPayment> reloadPaymentProvider,
      Provider<GetGermanyTicketUserImage> getGermanyTicketUserImageProvider,
      Provider<TicketManager> ticketManagerProvider,
      Provider<VerifyGermanyTicketPurchase> verifyGermanyTicketPurchaseProvider,
      Provider<NasNavigationProvider> nasNavigationProvider) {
    // For providers already of Dagger's internal type; no adaptation is done, and the references
    // are stored directly.
    return new GermanyTicketOverviewViewModel_Factory(getTicketPriceProvider, calculateGermanyTicketPriceProvider, buyTicketProvider, downloadTicketProvider, isLoggedInProvider, isUnderAgeValidationProvider, reloadPaymentProvider, getGermanyTicketUserImageProvider, ticketManagerProvider, verifyGermanyTicketPurchaseProvider, nasNavigationProvider);
  }

  /**
   * Lets callers with resolved dependencies build the view model directly, without providers. It
   * passes the arguments through in the same order and adds no checks.
   */
  public static GermanyTicketOverviewViewModel newInstance(GetTicketPrice getTicketPrice,
      CalculateGermanyTicketPrice calculateGermanyTicketPrice, BuyTicket buyTicket,
      DownloadTicket downloadTicket, IsLoggedIn isLoggedIn,
      IsUnderAgeValidation isUnderAgeValidation, ReloadPayment reloadPayment,
      GetGermanyTicketUserImage getGermanyTicketUserImage, TicketManager ticketManager,
      VerifyGermanyTicketPurchase verifyGermanyTicketPurchase,
      NasNavigationProvider nasNavigationProvider) {
    return new GermanyTicketOverviewViewModel(getTicketPrice, calculateGermanyTicketPrice, buyTicket, downloadTicket, isLoggedIn, isUnderAgeValidation, reloadPayment, getGermanyTicketUserImage, ticketManager, verifyGermanyTicketPurchase, nasNavigationProvider);
  }
}
