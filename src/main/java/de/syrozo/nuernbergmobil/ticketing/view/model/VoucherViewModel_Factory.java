/*
 * Builds VoucherViewModel for Dagger from eleven dependencies: repositories for auth, user, user
 * updates, purchases and purchase options, an optional ticketing delegate, a saved state handle,
 * the Validate, ShowAddPayment and DownloadTicket use cases, and a ticket manager. The factory
 * stores one provider per dependency. Each get call reads every provider and hands the results to
 * newInstance, which calls the constructor. The two create overloads build the same factory; one
 * first adapts javax.inject providers.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.torvero.common.repository.AuthRepository;
import de.torvero.common.ticketing.delegate.TicketingDelegate;
import de.syrozo.core.account.data.repository.UserRepository;
import de.syrozo.core.account.data.repository.UserUpdateRepository;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket;
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository;
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository;
import de.syrozo.core.validation.domain.use_case.ShowAddPayment;
import de.syrozo.core.validation.domain.use_case.Validate;

import java.util.Optional;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  /**
   * Each field holds the provider for one constructor parameter, listed in the same order the
   * constructor takes them. None is read until get runs.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserUpdateRepository> userUpdateRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider;

  /**
   * The Optional is passed through as is, so any check for a present delegate happens inside the
   * view model, not here.
   */
  private final Provider<Optional<TicketingDelegate>> ticketingDelegateProvider;

  /**
   * The saved state handle is fetched from its provider on each get call, the same way as the
   * other dependencies.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Validate> validateProvider;

  private final Provider<ShowAddPayment> showAddPaymentProvider;

  private final Provider<DownloadTicket> downloadTicketProvider;

  private final Provider<TicketManager> ticketManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates no dependencies. A null provider would surface only as an exception when get runs.
   */
  public VoucherViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider,
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Validate> validateProvider,
      Provider<ShowAddPayment> showAddPaymentProvider,
      Provider<DownloadTicket> downloadTicketProvider, Provider<TicketManager> ticketManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.purchaseOptionRepositoryProvider = purchaseOptionRepositoryProvider;
    this.ticketingDelegateProvider = ticketingDelegateProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.validateProvider = validateProvider;
    this.showAddPaymentProvider = showAddPaymentProvider;
    this.downloadTicketProvider = downloadTicketProvider;
    this.ticketManagerProvider = ticketManagerProvider;
  }

  @Override
  public VoucherViewModel get() {
    // Java evaluates these arguments left to right, so the providers run in parameter order. If
    // one throws, the providers before it have already been called and no view model is built.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), userUpdateRepositoryProvider.get(), purchaseRepositoryProvider.get(), purchaseOptionRepositoryProvider.get(), ticketingDelegateProvider.get(), savedStateHandleProvider.get(), validateProvider.get(), showAddPaymentProvider.get(), downloadTicketProvider.get(), ticketManagerProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped one by one with Providers.asDaggerProvider, keeping the
   * parameter order, before being passed to the constructor.
   */
  public static VoucherViewModel_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider,
      javax.inject.Provider<Optional<TicketingDelegate>> ticketingDelegateProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Validate> validateProvider,
      javax.inject.Provider<ShowAddPayment> showAddPaymentProvider,
      javax.inject.Provider<DownloadTicket> downloadTicketProvider,
      javax.inject.Provider<TicketManager> ticketManagerProvider) {
    return new VoucherViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(userUpdateRepositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(purchaseOptionRepositoryProvider), Providers.asDaggerProvider(ticketingDelegateProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(validateProvider), Providers.asDaggerProvider(showAddPaymentProvider), Providers.asDaggerProvider(downloadTicketProvider), Providers.asDaggerProvider(ticketManagerProvider));
  }

  /**
   * This overload is for callers that already hold Dagger providers, which go to the constructor
   * unchanged.
   */
  public static VoucherViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider,
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Validate> validateProvider,
      Provider<ShowAddPayment> showAddPaymentProvider,
      Provider<DownloadTicket> downloadTicketProvider, Provider<TicketManager> ticketManagerProvider) {
    return new VoucherViewModel_Factory(authRepositoryProvider, userRepositoryProvider, userUpdateRepositoryProvider, purchaseRepositoryProvider, purchaseOptionRepositoryProvider, ticketingDelegateProvider, savedStateHandleProvider, validateProvider, showAddPaymentProvider, downloadTicketProvider, ticketManagerProvider);
  }

  /**
   * This builds the view model straight from ready instances, without any providers. get also
   * routes through it, so both paths construct the view model the same way.
   */
  public static VoucherViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, UserUpdateRepository userUpdateRepository,
      PurchaseRepository purchaseRepository, PurchaseOptionRepository purchaseOptionRepository,
      Optional<TicketingDelegate> ticketingDelegate, SavedStateHandle savedStateHandle,
      Validate validate, ShowAddPayment showAddPayment, DownloadTicket downloadTicket,
      TicketManager ticketManager) {
    // The arguments go to the constructor positionally, so this list must stay in step with the
    // parameter order of VoucherViewModel.
    return new VoucherViewModel(authRepository, userRepository, userUpdateRepository, purchaseRepository, purchaseOptionRepository, ticketingDelegate, savedStateHandle, validate, showAddPayment, downloadTicket, ticketManager);
  }
}
