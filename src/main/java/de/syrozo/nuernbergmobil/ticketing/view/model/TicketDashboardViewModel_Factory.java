/*
 * Builds TicketDashboardViewModel instances for the Dagger graph from seven providers: ticket use
 * cases, the product repository, login and missing-data checks, and the ticket manager. A
 * constructor or create overload stores the providers. They are resolved only when get() runs and
 * are passed through newInstance to the view-model constructor, so each get() builds a new view
 * model.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos;
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository;
import de.syrozo.core.ticketing.ticket.domain.use_case.RedeemVoucher;
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets;
import de.syrozo.core.validation.domain.use_case.IsLoggedIn;
import de.syrozo.core.validation.domain.use_case.MissingDataValidation;

/**
 * Implements Dagger's Factory with seven final providers as its only state, set once in the
 * constructor and read on every get().
 */
public final class TicketDashboardViewModel_Factory implements Factory<TicketDashboardViewModel> {
  private final Provider<TicketsWithAbos> ticketsWithAbosProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UpdateTickets> updateTicketsProvider;

  private final Provider<RedeemVoucher> redeemVoucherProvider;

  private final Provider<IsLoggedIn> isLoggedInProvider;

  private final Provider<MissingDataValidation> missingDataValidationProvider;

  private final Provider<TicketManager> ticketManagerProvider;

  public TicketDashboardViewModel_Factory(Provider<TicketsWithAbos> ticketsWithAbosProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UpdateTickets> updateTicketsProvider, Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<TicketManager> ticketManagerProvider) {
    this.ticketsWithAbosProvider = ticketsWithAbosProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.updateTicketsProvider = updateTicketsProvider;
    this.redeemVoucherProvider = redeemVoucherProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.missingDataValidationProvider = missingDataValidationProvider;
    this.ticketManagerProvider = ticketManagerProvider;
  }

  @Override
  public TicketDashboardViewModel get() {
    // Providers are asked in field order, left to right. If the redeem-voucher provider, the
    // fourth, throws, the login, missing-data and ticket-manager providers are never called and
    // nothing is built.
    return newInstance(ticketsWithAbosProvider.get(), productRepositoryProvider.get(), updateTicketsProvider.get(), redeemVoucherProvider.get(), isLoggedInProvider.get(), missingDataValidationProvider.get(), ticketManagerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, keeping their order, so the
   * result matches a factory built from Dagger providers.
   */
  public static TicketDashboardViewModel_Factory create(
      javax.inject.Provider<TicketsWithAbos> ticketsWithAbosProvider,
      javax.inject.Provider<ProductRepository> productRepositoryProvider,
      javax.inject.Provider<UpdateTickets> updateTicketsProvider,
      javax.inject.Provider<RedeemVoucher> redeemVoucherProvider,
      javax.inject.Provider<IsLoggedIn> isLoggedInProvider,
      javax.inject.Provider<MissingDataValidation> missingDataValidationProvider,
      javax.inject.Provider<TicketManager> ticketManagerProvider) {
    return new TicketDashboardViewModel_Factory(Providers.asDaggerProvider(ticketsWithAbosProvider), Providers.asDaggerProvider(productRepositoryProvider), Providers.asDaggerProvider(updateTicketsProvider), Providers.asDaggerProvider(redeemVoucherProvider), Providers.asDaggerProvider(isLoggedInProvider), Providers.asDaggerProvider(missingDataValidationProvider), Providers.asDaggerProvider(ticketManagerProvider));
  }

  /**
   * Passes Dagger providers to the constructor unwrapped, in the same order.
   */
  public static TicketDashboardViewModel_Factory create(
      Provider<TicketsWithAbos> ticketsWithAbosProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UpdateTickets> updateTicketsProvider, Provider<RedeemVoucher> redeemVoucherProvider,
      Provider<IsLoggedIn> isLoggedInProvider,
      Provider<MissingDataValidation> missingDataValidationProvider,
      Provider<TicketManager> ticketManagerProvider) {
    return new TicketDashboardViewModel_Factory(ticketsWithAbosProvider, productRepositoryProvider, updateTicketsProvider, redeemVoucherProvider, isLoggedInProvider, missingDataValidationProvider, ticketManagerProvider);
  }

  /**
   * Arguments are positional and must follow the TicketDashboardViewModel constructor's order.
   * Since get() routes through here, a new dependency needs a field, a constructor parameter, both
   * create overloads and this signature, each in the same position.
   */
  public static TicketDashboardViewModel newInstance(TicketsWithAbos ticketsWithAbos,
      ProductRepository productRepository, UpdateTickets updateTickets,
      RedeemVoucher redeemVoucher, IsLoggedIn isLoggedIn,
      MissingDataValidation missingDataValidation, TicketManager ticketManager) {
    return new TicketDashboardViewModel(ticketsWithAbos, productRepository, updateTickets, redeemVoucher, isLoggedIn, missingDataValidation, ticketManager);
  }
}
